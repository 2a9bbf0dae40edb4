package account

import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.error.ApiError
import logging.Logger

/**
 * Failure of the SDK client's sign-in after the login. The app's own login already succeeded, so
 * the failure is only recorded in the log.
 */
class AuthenticateCallback : DataActionListener<ApiError> {
    override fun onDataAction(data: ApiError) {
        Logger.log("SDK client authentication failed: $data")
    }
}
