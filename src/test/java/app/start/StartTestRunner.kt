package app.start

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import stubs.backend.StandInBackend

/**
 * Runs the tests from the start under Robolectric, with the stand-in backend.
 */
class StartTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Starts the stand-in backend (the sandbox's own, the one the test reads) before Robolectric
     * creates the app: the app sets up the bundled SDK on create, and the SDK takes its backend's
     * address (ixlera.api.url) then.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        sandbox.bootstrappedClass<Any>(StandInBackend::class.java).getMethod("start").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /** Closes the app the test launched (AppDriver.closeLast), so that the next test starts afresh. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        Class.forName(AppDriver::class.java.name, true, bootstrappedMethod.declaringClass.classLoader)
            .getMethod("closeLast").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }
}
