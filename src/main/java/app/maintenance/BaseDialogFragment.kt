package app.maintenance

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
import app.event.UiEvent

/**
 * Dialog base that forwards host calls to the activity. Each forward does nothing when the
 * activity is missing or of another type.
 */
abstract class BaseDialogFragment : DialogFragment(), LoadingDialogHost {

    final override fun showInfo(@StringRes stringRes: Int) {
        showShortToast(stringRes)
    }

    final override fun dismissIfShowing() {
        // Allowing state loss lets this run after the activity has saved its state without
        // throwing.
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

    final override fun showLoader(title: String?, message: String?) {
        activity?.supportFragmentManager?.let { fm ->
            val loaderDialogFragment = LoaderDialogFragment.Factory.newLoadingInstance(
                title = title,
                message = message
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
        activity?.supportFragmentManager?.let { fm ->
            (fm.findFragmentByTag(DIALOG_TAG_LOADER) as LoaderDialogFragment?)?.configure(
                title = title,
                message = message,
                subtitle = subtitle,
                footer = footer,
                onPositiveClick = onPositiveClick,
                onNegativeClick = onNegativeClick,
                iconRes = iconResId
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
        activity?.supportFragmentManager?.let { fm ->
            val dialog = LoaderDialogFragment.Factory.newInstance(
                title = title,
                message = message,
                subtitle = subtitle,
                iconRes = iconResId,
                footer = footer,
                onPositiveClick = onPositiveClick,
                onNegativeClick = onNegativeClick,
                onDismiss = onDismiss,
                isCancelable = isCancelable,
                fullImageRes = fullImageRes,
                isFullImageMode = isFullImageMode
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
            type = MessageType.INFO
        )
    }

    final override fun clearMessages() {
        (activity as? BaseActivity)?.clearMessages()
    }

    final override fun <T : UiEvent> postEvent(event: T) {
        (activity as? NavigationPresenter)?.onEvent(event)
    }

    override fun showRetry() {
        (activity as? BaseActivity)?.showRetry()
    }

    final override fun finishFlow() {
        (activity as? BaseActivity)?.finishFlow()
    }

    final override fun showWarning(@StringRes stringRes: Int) {
        showLongToast(stringRes)
    }

    override fun getTheme() = R.style.DialogTheme

    abstract val layoutId: Int

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before inflating so the cancel policy is in place before the dialog starts.
        isCancelable = isCancelableOnTouch()
        return inflater.inflate(layoutId, container, false)
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Fully transparent window background, so only the layout's own drawing shows around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // The root is padded by the system bars and cutout on each inset dispatch.
        this.view?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root, PaddingInsetsListener())
        }
        // Subclass hook that runs after the window and insets are set up.
        onContentReady()
    }

    open fun onContentReady() {}

    final override fun onDestroyView() {
        // Subclasses release their bindings while the view still exists; super runs afterwards.
        releaseBindings()
        super.onDestroyView()
    }

    final override fun onStop() {
        releaseBehavior()
        super.onStop()
    }

    abstract fun isCancelableOnTouch(): Boolean

    abstract fun releaseBindings()

    abstract fun releaseBehavior()

    fun showFragment(fragmentManager: FragmentManager, tag: String?) {
        // Container id 0 adds the dialog without placing it in a layout. Because state loss is
        // allowed, a commit made after the state is saved can be lost.
        val ft = fragmentManager.beginTransaction().add(0, this, tag)
        ft.commitAllowingStateLoss()
    }

    private companion object {
        /**
         * Shared by the loader and showDialog, so updateLoaderDialog and dismissLoader also act on
         * dialogs opened by showDialog.
         */
        private const val DIALOG_TAG_LOADER = "LoaderDialog"
    }
}
