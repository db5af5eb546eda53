/*
 * Defines a closed set of network error types that callers can match exhaustively with a when
 * expression. Variants with no detail are singleton objects, while the others take a message,
 * status code or error code when built. Because the base extends IOException, any of them can be
 * thrown or caught wherever an I/O failure is expected.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.extensions

import java.io.IOException

sealed class GPSAPIException : IOException() {

    object NoConnection : GPSAPIException()

    object NoConnectionServer : GPSAPIException()

    object CancellationException : GPSAPIException()

    object Timeout : GPSAPIException()

    class WrongPassword(responseMessage: String?) : GPSAPIException()

    class Unexpected(responseMessage: String?) : GPSAPIException()

    class APINoDataException(errorMessage: String?) : GPSAPIException()

    class General(responseMessage: String?) : GPSAPIException()

    class SystemError(statusCode: Int, responseMessage: String?) : GPSAPIException()
    class NotSupportedMethodException(responseMessage: String) : GPSAPIException()

    class LockCellException(errorMessage: String?) : GPSAPIException()
    class DataEmptyException(errorMessage: String?="") : GPSAPIException()
    class GetCabinetException(errorMessage: String?) : GPSAPIException()
    class ValidateCellException(errorMessage: String) : GPSAPIException()

    class GetAlertException(errorCode:String,responseMessage:String) : GPSAPIException()
}
