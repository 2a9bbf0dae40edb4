/*
 * Application setup that registers a named Firebase app from resource-defined options, then the
 * default Firebase app, installs the Play Integrity App Check provider, and plants a Crashlytics
 * Timber tree for logging.
 */
package pl.calnenex.carsharing.ui

import app.core.AppContext
import app.logging.CrashlyticsTree
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import timber.log.Timber

class App : AppContext() {

    override fun onInitializationFailed() {}

    override fun initialize() {
        super.initialize()
        // Secondary Firebase app registered under the business account name
        FirebaseOptions.fromResource(applicationContext)?.let {
            FirebaseApp.initializeApp(applicationContext, it, "business_account")
        }
        FirebaseApp.initializeApp(this)

        FirebaseAppCheck.getInstance().run {
            installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        }
    }

    override fun initLogging() {
        Timber.plant(CrashlyticsTree())
    }


}
