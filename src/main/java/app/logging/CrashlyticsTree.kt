/*
 * Timber tree that sends only ERROR-priority logs to Firebase Crashlytics, logging the message and
 * recording the throwable, or a new Exception wrapping the message.
 */
package app.logging

import android.util.Log
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (priority != Log.ERROR) return
        val t = throwable ?: Exception(message)
        FirebaseCrashlytics.getInstance().apply {
            log(message)
            recordException(t)
        }
    }
}
