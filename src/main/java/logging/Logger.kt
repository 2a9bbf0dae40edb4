package logging

import timber.log.Timber

/**
 * The app's log. Every entry goes through Timber, so the planted trees decide where it ends up
 * (App plants CrashlyticsTree, which passes error entries on to Crashlytics).
 */
object Logger {

    /** Callers that report through `Logger.instance` or `Logger.reporter` reach this same log. */
    val instance: Logger
        get() = this

    val reporter: Logger
        get() = this

    fun instance(): Logger = this

    /** A debug message. */
    fun log(message: String) {
        Timber.d(message)
    }

    /** An error with the place it happened in as the tag. */
    fun log(exception: Throwable, tag: String) {
        Timber.tag(tag).e(exception)
    }

    /** An error without a tag. */
    fun log(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun logError(exception: Throwable, tag: String) = log(exception, tag)

    fun error(exception: Throwable, tag: String) = log(exception, tag)

    fun loge(exception: Throwable, tag: String) = log(exception, tag)

    fun logException(exception: Throwable, tag: String) = log(exception, tag)

    fun logException(exception: Throwable) = log(exception)

    /** Reports a caught throwable as an error. */
    fun report(throwable: Throwable) = log(throwable)

    fun info(message: String) {
        Timber.i(message)
    }

    fun i(message: String) {
        Timber.i(message)
    }

    fun d(message: String = "") {
        Timber.d(message)
    }

    fun e(message: String = "") {
        Timber.e(message)
    }
}

/** Logs [exception] as an error tagged with the place it happened in. */
fun logError(exception: Throwable, tag: String) = Logger.log(exception, tag)

/** Logs a message about an error that carries no throwable. */
fun logError(message: String) {
    Timber.e(message)
}

/** A debug message. */
fun debugLog(message: String) = Logger.log(message)
