package http.cache

import okhttp3.Request
import okhttp3.Response
import java.net.HttpURLConnection.HTTP_BAD_METHOD
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_MOVED_PERM
import java.net.HttpURLConnection.HTTP_MOVED_TEMP
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_REQ_TOO_LONG

/**
 * HttpURLConnection has no constants for 307 and 308, so they are defined here.
 */
private const val HTTP_TEMP_REDIRECT = 307
private const val HTTP_PERM_REDIRECT = 308

//Holds the request to send on the network and the cached response, either of which may be null.
class CacheStrategy constructor(
        //The request to send on the network, or null if there is none.
        val networkRequest: Request?,

        //The cached response, or null if there is none.
        val cacheResponse: Response?) {

    /**
     * Holds no state, so these checks can be called without building a CacheStrategy.
     */
    companion object CacheValidator {
        //Returns true if caller should store the response and return it in the future.
        fun isCacheable(request: Request, response: Response): Boolean {
            //Only these response codes may be cached.
            when (response.code) {
                // 308 is cached like 301, while the temporary redirects 302 and 307 need the extra
                // header checks below.
                HTTP_OK,
                HTTP_NOT_AUTHORITATIVE,
                HTTP_NO_CONTENT,
                HTTP_MULT_CHOICE,
                HTTP_MOVED_PERM,
                HTTP_NOT_FOUND,
                HTTP_BAD_METHOD,
                HTTP_GONE,
                HTTP_REQ_TOO_LONG,
                HTTP_NOT_IMPLEMENTED,
                HTTP_PERM_REDIRECT -> {
                    //These codes can be cached unless headers forbid it.
                }

                // Rejected only when all four checks fail together; passing any one of them lets
                // the response go on to the no-store check.
                HTTP_MOVED_TEMP,
                HTTP_TEMP_REDIRECT -> {
                    //These codes can only be cached with the right response headers.
                    if (response.header("Expires") == null
                            && response.cacheControl.maxAgeSeconds == -1
                            && !response.cacheControl.isPublic
                            && !response.cacheControl.isPrivate) return false
                }

                else -> {
                    //All other codes cannot be cached.
                    return false
                }
            }

            //A 'no-store' directive on request or response prevents the response from being cached.
            if (response.cacheControl.noStore || request.cacheControl.noStore) return false

            // Reached only for a listed code with no no-store directive on either side.
            return true
        }
    }
}
