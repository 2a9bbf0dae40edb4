package app.start

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * Entry of the start command (outside surefire, which owns a forked JVM's standard input): runs
 * StartDriver with start.driver set, and reports a failure.
 */
object StartCommand {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("start.driver", "stdin")
        val result = JUnitCore().run(StartDriver::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        if (result.ignoreCount > 0 || result.runCount == 0) System.err.println("the driver did not run")
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
