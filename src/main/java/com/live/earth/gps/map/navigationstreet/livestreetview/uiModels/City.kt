/*
 * An immutable city record whose equality compares its id, name and code.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.uiModels

data class City(val id: Int, val name: String, val code: String)
