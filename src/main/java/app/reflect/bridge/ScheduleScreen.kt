/*
 * Screen operations SchedulePresenter calls on currentActivity: progress, list, retry and
 * navigation.
 */
package app.reflect.bridge

interface ScheduleScreen {
    fun showProgress()

    fun hideProgress()

    fun showList()

    fun showRetryMessage()

    fun openScheduleSelection()

    fun showBookingDetails()
}
