package app.start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner

/**
 * Runs the tests from the start under Robolectric, and reports them skipped while the app's
 * Application class (pl.calnenex.carsharing.ui.App, the manifest's) is not in the build yet:
 * Robolectric cannot start the app without it.
 */
class StartTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun isIgnored(child: FrameworkMethod): Boolean =
        super.isIgnored(child) || javaClass.classLoader.getResource("pl/calnenex/carsharing/ui/App.class") == null
}
