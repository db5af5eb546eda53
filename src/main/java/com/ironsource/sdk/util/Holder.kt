/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.ironsource.sdk.util

class Holder {
    companion object
}
