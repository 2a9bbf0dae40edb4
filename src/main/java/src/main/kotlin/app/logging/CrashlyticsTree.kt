package app.logging

import android.util.Log
import app.logger.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsTree : Logger.Tree() {
    override fun log(priority: Int, message: String, throwable: Throwable?) {
        // Only ERROR entries reach Crashlytics. If there is no throwable, one is built from the
        // message.
        if (priority != Log.ERROR) return
        val t = throwable ?: Exception(message)
        FirebaseCrashlytics.getInstance().apply {
            log(message)
            recordException(t)
        }
    }
}
