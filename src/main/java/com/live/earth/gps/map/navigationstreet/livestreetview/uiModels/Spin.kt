/*
 * Serializable holder of three optional strings whose text form is just its value field.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.uiModels

import java.io.Serializable

class Spin(
    var id: String? = null,
    var value: String? = null,
    var code: String? = null,
) : Serializable {
    /**
     * Kotlin's toString on a null value returns the text "null", so this never returns null.
     */
    override fun toString(): String {
        return value.toString()
    }
}
