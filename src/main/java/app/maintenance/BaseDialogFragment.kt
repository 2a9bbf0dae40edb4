/*
 * Base class for dialog fragments that passes most host calls (messages, progress, retry, events)
 * to the activity when it is a BaseActivity. It keeps a loader or message dialog under one shared
 * tag in the activity's fragment manager. Its lifecycle callbacks are final and call empty hooks
 * in a fixed order: the cancel policy is set before layoutId is inflated, setup hooks run after
 * the window and insets are prepared, then come the start and stop hooks, and release hooks run
 * before the view is destroyed. showInfo and showInfoRes use the short toast helper, and the
 * warning methods use the long one.
 */
package app.maintenance

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.carsharing.support.showLongToast
import app.carsharing.support.showShortToast
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.express.traficar.R
import app.toast.MessageType
import app.ui.dialog.LoaderDialogFragment
import app.events.UiEvent

abstract class BaseDialogFragment : DialogFragment(), LoadingDialogHost {

    final override fun showInfo(@StringRes stringRes: Int) {
        showShortToast(stringRes)
    }

    final override fun showInfoRes(@StringRes messageRes: Int) {
        showShortToast(messageRes)
    }

    final override fun showWarningRes(@StringRes messageRes: Int) {
        showLongToast(messageRes)
    }

    final override fun openStoreListing() {
        (activity as? BaseActivity)?.openStoreListing()
    }

    final override fun dismissIfShowing() {
        dialog?.isShowing?.let { dismissAllowingStateLoss() }
    }

    final override fun showMessage(title: String, description: String, type: MessageType) {
        (activity as? BaseActivity)?.showMessage(title, description, type)
    }

    final override fun resetState() {
        (activity as? BaseActivity)?.resetState()
    }

    final override fun refreshHost() {
        (activity as? BaseActivity)?.refreshHost()
    }

    override fun showEmptyState() {
        (activity as? BaseActivity)?.showEmptyState()
    }

    /**
     * Shows a new loader under DIALOG_TAG_LOADER through the activity's fragment manager; with no
     * activity nothing is shown. updateLoaderDialog and dismissLoader later find it by that tag.
     */
    final override fun showLoader(title: String?, message: String?) {
        activity?.supportFragmentManager?.let { fm ->
            val loaderDialogFragment = LoaderDialogFragment.Factory.newLoadingInstance(
                title = title,
                subtitle = message
            )
            loaderDialogFragment.show(fm, DIALOG_TAG_LOADER)
        }
    }

    final override fun updateLoaderDialog(
        title: String?,
        message: String?,
        subtitle: String?,
        footer: String?,
        onPositiveClick: (() -> Unit)?,
        onNegativeClick: (() -> Unit)?,
        iconResId: Int?
    ) {
        // Arguments move one slot over: message becomes the subtitle, subtitle becomes the first
        // button text, and footer becomes the second button text. Nothing happens when no fragment
        // holds the tag.
        activity?.supportFragmentManager?.let { fm ->
            (fm.findFragmentByTag(DIALOG_TAG_LOADER) as LoaderDialogFragment?)?.configure(
                title = title,
                subtitle = message,
                firstButtonText = subtitle,
                secondButtonText = footer,
                firstButtonCallback = onPositiveClick,
                secondButtonCallback = onNegativeClick,
                customIcon = iconResId
            )
        }
    }

    final override fun dismissLoader() {
        activity?.supportFragmentManager?.let { fm ->
            (fm.findFragmentByTag(DIALOG_TAG_LOADER) as? LoaderDialogFragment)?.dismissIfShowing()
        }
    }

    final override fun showDialog(
        title: String?,
        message: String?,
        subtitle: String?,
        iconResId: Int?,
        footer: String?,
        onPositiveClick: (() -> Unit)?,
        onNegativeClick: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
        isCancelable: Boolean,
        fullImageRes: Int?,
        isFullImageMode: Boolean
    ) {
        // Maps DialogHost names onto the loader's: iconResId becomes the first button text
        // resource, isCancelable the close icon, fullImageRes the custom icon and isFullImageMode
        // the button orientation. Because it uses the loader's tag, dismissLoader also closes it.
        activity?.supportFragmentManager?.let { fm ->
            val dialog = LoaderDialogFragment.Factory.newInstance(
                title = title,
                subtitle = message,
                firstButtonText = subtitle,
                firstButtonTextId = iconResId,
                secondButtonText = footer,
                firstButtonCallback = onPositiveClick,
                secondButtonCallback = onNegativeClick,
                dismissCallback = onDismiss,
                closeIcon = isCancelable,
                customIcon = fullImageRes,
                buttonsOrientation = isFullImageMode
            )
            dialog.show(fm, DIALOG_TAG_LOADER)
        }
    }

    override fun showInfoMessage(
        title: Int,
        message: Int,
        type: MessageType
    ) {
        (activity as? BaseActivity)?.showInfoMessage(
            title = title,
            message = message,
            type = type
        )
    }

    final override fun clearMessages() {
        (activity as? BaseActivity)?.clearMessages()
    }

    /**
     * Delivered only if the activity implements EventReceiver; otherwise the event is dropped. The
     * type argument is erased, so the cast checks EventReceiver alone.
     */
    final override fun <T : UiEvent> postEvent(event: T) {
        @Suppress("UNCHECKED_CAST")
        (activity as? EventReceiver<T>)?.onEvent(event)
    }

    override fun showRetry() {
        (activity as? BaseActivity)?.showRetry()
    }

    override fun finishFlow() {
        (activity as? BaseActivity)?.finishFlow()
    }

    final override fun showWarning(@StringRes stringRes: Int) {
        showLongToast(stringRes)
    }

    override fun getTheme() = R.style.DialogTheme

    abstract val layoutId: Int

    /**
     * Final, so subclasses supply only layoutId and the cancel hooks. The six hooks are combined
     * with AND, so any one returning false (for example isDismissible) makes the whole dialog
     * non-cancelable.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before inflating so the cancel policy is in place before the dialog starts. A
        // dialog states its policy under one of the names below; the others keep the default.
        isCancelable = isCancelableOnTouch() && isCancelableOnTouchOutside() &&
            allowsDismissOnTouchOutside() && allowsTouchDismiss() && isDialogCancelable() &&
            isDismissible()
        return inflater.inflate(layoutId, container, false)
    }

    /**
     * Final, so subclasses extend setup only through the hooks below, which run in the listed
     * order: injectDependencies comes before readArguments, and setupObservers comes last.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Colour int 0 is fully transparent, so only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Pads the root view by the system bar and cutout insets.
        this.view?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root, PaddingInsetsListener())
        }
        // Subclass hooks that run after the window and insets are set up.
        onContentReady()
        injectDependencies()
        readArguments()
        onInit()
        initView()
        initViews()
        setUpView()
        setupViews()
        setupContent()
        setupOffer()
        setupObservers()
    }

    open fun onContentReady() {}

    override fun onStart() {
        super.onStart()
        // A full-screen dialog's window fills the screen; others keep the theme's size.
        if (isFullScreen()) {
            // Done after super.onStart, which shows the dialog, so its window exists to resize.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        onDialogShown()
        onStartView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissed()
    }

    /**
     * Every release hook runs in this order on each view destruction, including those named after
     * clicks or cancel. All of them run before super.onDestroyView, while the view still exists.
     */
    final override fun onDestroyView() {
        releaseBindings()
        releasePresenter()
        disposeSubscriptions()
        releaseViews()
        onContentDestroyed()
        onDestroyViewCleanup()
        onViewDetached()
        onRelease()
        onCancel()
        onCloseClicked()
        onConfirmClicked()
        onDismissClicked()
        // Their one override each lets go of the presenter (OfferDetailsDialog, ReservationOverviewDialog): a
        // release at start or pause left a dialog that was shown or resumed with none.
        onViewAttached()
        onPauseView()
        super.onDestroyView()
    }

    /**
     * Final; stop work goes in the three hooks, which run before super.onStop.
     */
    final override fun onStop() {
        releaseBehavior()
        onStopView()
        // Its one override disposes the requests (AddCompanyCardDialogFragment), as the stop hooks do.
        onDialogResume()
        super.onStop()
    }

    /**
     * All six default to true; onCreateView combines them.
     */
    open fun isCancelableOnTouch(): Boolean = true
    open fun isCancelableOnTouchOutside(): Boolean = true
    open fun allowsDismissOnTouchOutside(): Boolean = true
    open fun allowsTouchDismiss(): Boolean = true
    open fun isDialogCancelable(): Boolean = true
    open fun isDismissible(): Boolean = true

    /**
     * When true, onStart stretches the window to match the parent in both directions.
     */
    open fun isFullScreen(): Boolean = false

    // Setup hooks
    open fun injectDependencies() {}
    open fun readArguments() {}
    open fun onInit() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setUpView() {}
    open fun setupViews() {}
    open fun setupContent() {}
    open fun setupOffer() {}
    open fun setupObservers() {}

    // Shown (onStartView: ReservationOverviewDialog binds its presenter there), stopped and dismissed
    open fun onDialogShown() {}
    open fun onStartView() {}
    open fun onStopView() {}
    open fun onDialogResume() {}
    open fun onDialogDismissed() {}

    // Release hooks: the dialog's view is going away
    open fun releaseBindings() {}
    open fun releasePresenter() {}
    open fun disposeSubscriptions() {}
    open fun releaseViews() {}
    open fun onContentDestroyed() {}
    open fun onDestroyViewCleanup() {}
    open fun onViewDetached() {}
    open fun onRelease() {}
    open fun onCancel() {}
    open fun onCloseClicked() {}
    open fun onConfirmClicked() {}
    open fun onDismissClicked() {}
    open fun onViewAttached() {}
    open fun onPauseView() {}

    /**
     * Called first in onStop.
     */
    open fun releaseBehavior() {}

    /**
     * Like most host calls here, this forwards to the activity only if it is a BaseActivity and
     * does nothing otherwise.
     */
    override fun showProgress() {
        (activity as? BaseActivity)?.showProgress()
    }

    /**
     * Ends one load started with showRetry (a request's end): the host's shared progress bar, not
     * the host's own hideProgress, which several screens route elsewhere (ProActivity's programme
     * warning, BusinessTripActivity's trip type picker).
     */
    override fun hideProgress() {
        (activity as? BaseActivity)?.finishFlow()
    }

    override fun onRefresh() {
        (activity as? BaseActivity)?.onRefresh()
    }

    override fun hideKeyboard(view: View) {
        (activity as? BaseActivity)?.hideKeyboard(view)
    }

    /**
     * One dialog a tag: shown under the tag of one still on screen (the loader, "LoaderDialog"),
     * it takes that one's place, so the one dismissLoader that ends a flow leaves none behind.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        (manager.findFragmentByTag(tag) as? BaseDialogFragment)?.takeIf { it !== this }?.dismissIfShowing()
        super.show(manager, tag)
    }

    /**
     * Adds the dialog with container id 0, so no container view is used. It commits allowing state
     * loss, so the commit can go through after state is saved, but the add may then be lost on
     * restore. This path bypasses show, so a dialog already under the tag stays.
     */
    fun showFragment(fragmentManager: FragmentManager, tag: String?) {
        val ft = fragmentManager.beginTransaction().add(0, this, tag)
        ft.commitAllowingStateLoss()
    }

    private companion object {
        /**
         * Shared by showLoader and showDialog, and looked up by updateLoaderDialog and
         * dismissLoader.
         */
        private const val DIALOG_TAG_LOADER = "LoaderDialog"
    }
}
