/*
 * Single no-argument callback that SchedulePresenter calls on previousActivity after a load
 * completes.
 */
package app.reflect.bridge

interface CompletionListener {
    fun onCompleted()
}
