/*
 * Callbacks SchedulePresenter implements; setRange accepts null bounds so the last range is
 * reloaded.
 */
package app.reflect.bridge

interface ScheduleView {
    fun setLoading(loading: Boolean)

    fun setRange(start: Int?, end: Int?)

    fun onRetry()

    fun onError()

    fun onLoadCompleted()

    fun onSelected()
}
