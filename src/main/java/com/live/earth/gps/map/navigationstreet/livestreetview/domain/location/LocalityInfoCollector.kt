/*
 * Keeps the Context it is given at construction and declares no other members, properties or
 * methods.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.location

import android.content.Context

class LocalityInfoCollector(private val context: Context) {
}
