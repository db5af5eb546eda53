/*
 * Marks an operation as loading, succeeded with data, or failed.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util.callAPI

sealed class Resource<T> {
    class Success<T>(val data: T): Resource<T>()
    class Error<T>(error: Exception): Resource<T>()
    class Loading<T>: Resource<T>()
}
