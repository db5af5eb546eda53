/*
 * Runs network calls and wraps their outcome in Resource, turning thrown exceptions into API
 * errors through toApiException.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network

import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.toApiException
import com.live.earth.gps.map.navigationstreet.livestreetview.util.callAPI.Resource
import java.io.EOFException
import retrofit2.HttpException
import retrofit2.Response

/** Abstract base data source class with error handling */
abstract class BaseDataSource {

    /**
     * Any exception from call becomes Resource.Error, after its stack trace is printed.
     */
    suspend fun <T> getResult(call: suspend () -> T): Resource<T> {
        return try {
            val response = call()
            Resource.Success(response)
        } catch (e: Exception) {
            e.printStackTrace()
            Resource.Error(e.toApiException())
        }
    }

  /**
   * code starts at 0, so a failure before any response arrives cannot match the 200 check below.
   */
  suspend fun <T> getResultWithResponse(call: suspend () -> Response<T>):Resource<T?>{
      var code = 0
      try {
          val response = call()
          code = response.code()
          // An error status such as 404 or 500 is a failure, not success with no data.
          if (!response.isSuccessful) throw HttpException(response)
          return if(code == 204){
              Resource.Success(null)
          }else{
              Resource.Success(response.body())
          }
      } catch (e: Exception) {
          e.printStackTrace()

          // A 200 whose body fails to parse, or an EOFException from an empty body, counts as
          // success with no data; a 404, by contrast, sets code to 404, throws HttpException above
          // and ends as Error.
          if(e is EOFException || code == 200){
              return Resource.Success(null)
          }else{
              return Resource.Error(e.toApiException())
          }
      }
  }
}
