/*
 * Holds a map type's id plus its drawable and string resource ids.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.mapType

class TypeMapModel(val id:Int, val icon: Int, val typeName: Int)
