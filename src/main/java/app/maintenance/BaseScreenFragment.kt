/*
 * Base for full-screen fragments: it inflates the subclass's layout, runs onViewReady after view
 * creation, and calls onStopCleanup and releaseResources from the stop and destroy callbacks. Most
 * ScreenView calls are forwarded to the host BaseActivity. Loader and action dialogs are shown as
 * a LoaderDialogFragment under the tag "LoaderDialog", which later calls look up to update or
 * dismiss it. UI events go to the host when it is an EventReceiver.
 */
package app.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.carsharing.support.showLongToast
import app.carsharing.support.showShortToast
import app.events.UiEvent
import app.toast.MessageType
import app.ui.dialog.LoaderDialogFragment
import pl.calnenex.carsharing.ui.base.BaseActivity

abstract class BaseScreenFragment : Fragment(), ScreenView {

    /**
     * Hard cast: this needs an attached BaseActivity host and throws otherwise, unlike the as?
     * forwards that do nothing without one.
     */
    override fun finishFlow() {
        (activity as BaseActivity).finishFlow()
    }

    override fun finishScreen() {
        (activity as BaseActivity).finish()
    }

    final override fun resetState() {
        (activity as? BaseActivity)?.resetState()
    }

    final override fun refreshHost() {
        (activity as? BaseActivity)?.refreshHost()
    }

    /**
     * Does nothing while detached; the tag is what updateLoaderDialog and dismissLoader search
     * for.
     */
    final override fun showLoader(title: String?, message: String?) {
        (activity?.supportFragmentManager)?.let {
            LoaderDialogFragment.newLoadingInstance(title, message)
                    .show(it, "LoaderDialog")
        }
    }

    final override fun showDialog(
        title: String?,
        message: String?,
        primaryActionLabel: String?,
        primaryActionIconRes: Int?,
        secondaryActionLabel: String?,
        primaryActionOnClick: (() -> Unit)?,
        secondaryActionOnClick: (() -> Unit)?,
        dismissOnClick: (() -> Unit)?,
        isCancelable: Boolean,
        secondaryActionIconRes: Int?,
        finishOnTouch: Boolean
    ) {
        (activity?.supportFragmentManager)?.let {
            // Same tag as showLoader, so a loader and an action dialog are reached by the same
            // lookup.
            LoaderDialogFragment.newInstance(
                    title,
                    message,
                    primaryActionLabel,
                    primaryActionIconRes,
                    secondaryActionLabel,
                    primaryActionOnClick,
                    secondaryActionOnClick,
                    dismissOnClick,
                    isCancelable,
                    secondaryActionIconRes,
                    finishOnTouch
            ).show(it, "LoaderDialog")
        }
    }

    /**
     * Only changes a dialog already added under the tag; with none there nothing happens, and a
     * fragment of another type under that tag makes the cast throw.
     */
    final override fun updateLoaderDialog(
        title: String?,
        message: String?,
        primaryActionLabel: String?,
        secondaryActionLabel: String?,
        primaryActionOnClick: (() -> Unit)?,
        secondaryActionOnClick: (() -> Unit)?,
        primaryActionIconRes: Int?
    ) {
        (activity?.supportFragmentManager)
                ?.findFragmentByTag("LoaderDialog")
                ?.let {
                    (it as LoaderDialogFragment).configure(
                            title,
                            message,
                            primaryActionLabel,
                            secondaryActionLabel,
                            primaryActionOnClick,
                            secondaryActionOnClick,
                            primaryActionIconRes
                    )
                }
    }

    /**
     * Safe cast here: a missing fragment or one of another type under the tag is ignored.
     */
    final override fun dismissLoader() {
        (activity?.supportFragmentManager)
                ?.findFragmentByTag("LoaderDialog")
                ?.let { fragment ->
                    (fragment as? LoaderDialogFragment)?.dismissIfShowing()
                }
    }

    /**
     * showInfoRes and showInfo route to the same helper, as do the two warning methods.
     */
    final override fun showInfoRes(@StringRes messageRes: Int) {
        showShortToast(messageRes)
    }

    final override fun showWarningRes(@StringRes messageRes: Int) {
        showLongToast(messageRes)
    }

    final override fun showInfo(@StringRes stringRes: Int) {
        showShortToast(stringRes)
    }

    final override fun showWarning(@StringRes stringRes: Int) {
        showLongToast(stringRes)
    }

    final override fun openStoreListing() {
        (activity as? BaseActivity)?.openStoreListing()
    }

    /**
     * Ends one load started with showRetry (a request's end): the host's shared progress bar, not
     * the host's own hideProgress, which several screens route elsewhere (ProActivity's programme
     * warning, BusinessTripActivity's trip type picker).
     */
    override fun hideProgress() {
        (activity as? BaseActivity)?.finishFlow()
    }

    /**
     * Counts on the host's shared progress bar (its showRetry), which stays shown until each load
     * has ended.
     */
    override fun showLoading() {
        (activity as? BaseActivity)?.showRetry()
    }

    /**
     * These forwards, down to showProgress, do nothing when the fragment has no BaseActivity host.
     */
    override fun hideLoading() {
        (activity as? BaseActivity)?.finishFlow()
    }

    override fun onRefresh() {
        (activity as? BaseActivity)?.onRefresh()
    }

    override fun showRetry() {
        (activity as? BaseActivity)?.showRetry()
    }

    override fun showEmptyState() {
        (activity as? BaseActivity)?.showEmptyState()
    }

    override fun showProgress() {
        (activity as? BaseActivity)?.showProgress()
    }

    @CallSuper
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    /**
     * Called at the end of [onViewCreated].
     */
    open fun onViewReady() {

    }

    @CallSuper
    override fun onDestroy() {
        // Subclass cleanup runs before the framework's own teardown.
        releaseResources()
        super.onDestroy()
    }

    @CallSuper
    override fun onStop() {
        // Same order as onDestroy: subclass cleanup first, then super.
        onStopCleanup()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses that override onViewCreated must call super, or onViewReady is skipped.
        onViewReady()
    }

    final override fun hideKeyboard(view: View) {
        resetState()
    }

    /**
     * Like finishFlow, these two need a BaseActivity host and throw without one; clearMessages is
     * the tolerant counterpart.
     */
    final override fun showInfoMessage(titleRes: Int, messageRes: Int, type: MessageType) {
        (activity as BaseActivity).showInfoMessage(titleRes, messageRes, type)
    }

    final override fun showMessage(title: String, description: String, type: MessageType) {
        (activity as BaseActivity).showMessage(title, description, type)
    }

    final override fun clearMessages() {
        (activity as? BaseActivity)?.clearMessages()
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Called from [onStop].
     */
    abstract fun onStopCleanup()

    /**
     * Called from [onDestroy].
     */
    abstract fun releaseResources()

    /**
     * Type arguments are erased, so the cast checks only that the host is an EventReceiver; a
     * detached host or one that is not a receiver drops the event.
     */
    final override fun <T : UiEvent> postEvent(event: T) {
        //try to dispatch the event
        @Suppress("UNCHECKED_CAST")
        (activity as? EventReceiver<T>)?.onEvent(event)
    }
}
