/*
 * Stores common and official name strings; omitted values become empty, explicit nulls remain.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Est(
    val common: String? = "",
    val official: String? = ""
) {
    override fun toString(): String {
        return "Est(common=$common, official=$official)"
    }
}
