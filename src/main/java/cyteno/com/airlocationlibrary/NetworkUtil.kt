/*
 * Declares an empty NetworkUtil class whose companion object holds no members.
 */
package cyteno.com.airlocationlibrary

class NetworkUtil {

    companion object

}
