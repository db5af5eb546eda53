/*
 * Turns any Exception into a GPSAPIException. An exception that already is one passes through
 * unchanged, common network failures map to fixed cases, and anything else becomes Unexpected,
 * carrying the exception's toString text.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.extensions

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

fun Exception.toApiException(): GPSAPIException {
    return when (this) {
        is GPSAPIException -> this
        is SocketTimeoutException, is InterruptedIOException -> {
            GPSAPIException.Timeout
        }

        is ConnectException -> {
            GPSAPIException.NoConnection
        }

        is UnknownHostException -> GPSAPIException.NoConnectionServer
        is CancellationException -> GPSAPIException.CancellationException
        else -> GPSAPIException.Unexpected("Unexpected throwable type, not APIException, got: $this")
    }
}
