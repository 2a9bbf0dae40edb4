package app.callbacks

import com.ixlera.sdk.core.listeners.ActionListener
import logging.Logger

/** Success of the SDK client's sign-in after the login; only recorded in the log. */
class WindowInsetsListener : ActionListener {
    override fun onAction() {
        Logger.log("SDK client authenticated")
    }
}
