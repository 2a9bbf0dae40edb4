/*
 * Base activity that sets the subclass's view binding as content, applies the saved language to
 * its context, and gives subclasses shared helpers for notification bars, a tagged loader dialog,
 * toasts, the soft keyboard, fragment transactions and external intents. The loaderCount field is
 * shared by showRetry, finishFlow, hideProgress and showProgress, so the linear progress indicator
 * shows while loads are open and hides when the count falls back to zero. showLoader and
 * showDialog add a LoaderDialogFragment under the tag "LoaderDialog", which updateLoaderDialog and
 * dismissLoader later look up by that tag. Subclass hooks run from onCreate, onStop and onDestroy.
 */
package pl.calnenex.carsharing.ui.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.play.core.review.ReviewManagerFactory
import app.confirm.ConfirmFragment
import app.ui.dialog.LoaderDialogFragment
import app.format.LocaleHelper
import logging.logError
import app.maintenance.BaseDialogFragment
import app.maintenance.BaseScreenFragment
import app.maintenance.BaseView
import app.maintenance.DialogHost
import app.maintenance.ReviewFlowListener
import pl.calnenex.carsharing.data.common.ConfirmIconType
import pl.calnenex.carsharing.ui.auth.AuthActivity
import pl.express.traficar.R
import app.carsharing.support.showLongToast
import app.carsharing.support.showShortToast
import app.toast.MessageType
import app.toast.NotificationBar

abstract class BaseActivity : AppCompatActivity(), DialogHost, BaseView {

    companion object {
        const val DEFAULT_LOADER_COUNT = 0
    }

    /**
     * Looked up in onCreate by the id xLoadingPb under the binding root, and null when the layout
     * has no such view, which is why every show and hide uses a safe call.
     */
    var loadingIndicator: LinearProgressIndicator? = null

    /**
     * Number of open loads: showRetry shows the indicator on the step from 0 to 1, and finishFlow
     * hides it at 0 or below. Example: two showRetry calls give 2; one finishFlow leaves 1 and the
     * indicator visible; a second gives 0 and hides it.
     */
    var loaderCount: Int = DEFAULT_LOADER_COUNT

    /**
     * Called twice in onCreate, so it should return the same binding each time, or the indicator
     * is searched for in a view that is not the content.
     */
    abstract fun getBinding(): ViewBinding

    /**
     * Runs from onStop before super.onStop.
     */
    abstract fun cancelPendingTasks()

    /**
     * Runs from onDestroy after super.onDestroy has returned.
     */
    abstract fun releaseResources()

    /**
     * Runs in onCreate after the content view is set but before loadingIndicator is assigned, so
     * loadingIndicator is still null inside it.
     */
    open fun init() {}

    /**
     * Resolves both string resources, then shows a bar on the decor view with the given type and a
     * single button that only hides the bar.
     */
    override fun showInfoMessage(@StringRes title: Int, @StringRes message: Int, type: MessageType) {
        NotificationBar.make(window.decorView, getString(title), getString(message)) {
            this.type = type
            setPositiveButton(getString(R.string.action_understand)) {
                hideAnimated()
            }
        }.show()
    }

    override fun showWarningRes(@StringRes message: Int) {
        showLongToast(message)
    }

    override fun showInfoRes(@StringRes message: Int) {
        showShortToast(message)
    }

    /**
     * Delegates to showWarningRes, so a subclass overriding that method changes both.
     */
    override fun showWarning(@StringRes stringRes: Int) {
        showWarningRes(stringRes)
    }

    override fun showInfo(@StringRes stringRes: Int) {
        showInfoRes(stringRes)
    }

    open fun showSoftKeyboard(view: View) {
        // The keyboard is asked for only when the view accepts focus; showKeyboard asks even when
        // focus fails.
        if (view.requestFocus()) {
            val keyboard = getSystemService(InputMethodManager::class.java)
            keyboard.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun showMessage(title: String, description: String, type: MessageType) {
        NotificationBar.make(window.decorView, title, description) {
            this.type = type
            setPositiveButton(getString(R.string.action_understand)) {
                hideAnimated()
            }
        }.show()
    }

    /**
     * Each button runs the caller's action first and then hides the bar; no type is set here,
     * unlike the other bars.
     */
    fun showConfirmDialog(
        title: String,
        description: String,
        positiveButton: String,
        negativeButton: String,
        actionOnPositiveButton: () -> Unit,
        actionOnNegativeButton: () -> Unit
    ) {
        NotificationBar.make(window.decorView, title, description) {
            setPositiveButton(positiveButton) {
                actionOnPositiveButton()
                hideAnimated()
            }
            setNegativeButton(negativeButton) {
                actionOnNegativeButton()
                hideAnimated()
            }
        }.show()
    }

    override fun updateLoaderDialog(
        title: String?,
        description: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        onPositiveClick: (() -> Unit)?,
        onNegativeClick: (() -> Unit)?,
        seconds: Int?
    ) {
        // Does nothing when no fragment holds the tag. The cast is unchecked, so a different
        // fragment type under "LoaderDialog" throws ClassCastException, and seconds is passed on
        // as customIcon.
        val dialogFragment = supportFragmentManager.findFragmentByTag("LoaderDialog")
        if (dialogFragment != null) {
            (dialogFragment as LoaderDialogFragment).configure(
                title = title,
                subtitle = description,
                firstButtonText = positiveButtonText,
                secondButtonText = negativeButtonText,
                firstButtonCallback = onPositiveClick,
                secondButtonCallback = onNegativeClick,
                customIcon = seconds
            )
        }
    }

    /**
     * Shows an error bar with the critical-update title and two buttons: download opens the store
     * listing before hiding the bar, and cancel only hides it.
     */
    override fun clearMessages() {
        NotificationBar.make(
            window.decorView,
            getString(R.string.critical_update_title),
            getString(R.string.critical_update_title)
        ) {
            type = MessageType.ERROR
            setPositiveButton(getString(R.string.action_download)) {
                openStoreListing()
                hideAnimated()
            }
            setNegativeButton(getString(R.string.cancel)) {
                hideAnimated()
            }
        }.show()
    }

    override fun openStoreListing() {
        // The package name has every ".devel" removed, so "a.b.devel" links to the listing for
        // "a.b".
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + applicationContext?.packageName?.replace(".devel", ""))
        )
        // NO_HISTORY keeps the store activity out of the history stack; NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        // The web fallback is not wrapped in a try, so a device with no handler for it either lets
        // that exception through.
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // Fall back to the web store page when no store app can handle the link
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "http://play.google.com/store/apps/details?id=" +
                            applicationContext?.packageName?.replace(".devel", "")
                    )
                )
            )
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The context returned by LocaleHelper replaces the base before super runs, so this
        // activity resolves its resources through it.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase))
    }

    override fun resetState() {
        // toggleSoftInput hides the keyboard if it is shown and shows it if it is hidden;
        // showEmptyState does the same.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    override fun showEmptyState() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Hides the keyboard whether it was opened implicitly or explicitly.
     */
    override fun hideKeyboard(view: View) {
        view.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // A view that is not attached has no window token, and then nothing is hidden.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows a no-internet error bar whose single button only hides it.
     */
    override fun refreshHost() {
        NotificationBar.make(
            window.decorView,
            getString(R.string.no_internet_title),
            getString(R.string.no_internet_description)
        ) {
            type = MessageType.ERROR
            setPositiveButton(getString(R.string.action_understand)) {
                hideAnimated()
            }
        }.show()
    }

    override fun showProgress() {
        // Clears every open load at once. Later finishFlow calls push the count below zero, and
        // showRetry shows the indicator only when the count is exactly zero: from -1, a showRetry
        // call brings it to 0 without showing anything.
        loaderCount = DEFAULT_LOADER_COUNT
        loadingIndicator?.hide()
    }

    override fun showLoader(title: String?, description: String?) {
        // Adds a new loader under the tag on every call, without checking for one already shown.
        LoaderDialogFragment
            .newLoadingInstance(title = title, subtitle = description)
            .show(supportFragmentManager, "LoaderDialog")
    }

    fun openUrl(url: String) {
        // When no app can open the URL the failure is only logged and the method returns.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            logError("ActivityNotFoundException")
        }
    }

    open fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun showRetry() {
        // Shows only on the step from zero, then counts the load: 0 shows and becomes 1, 1 becomes
        // 2 with no call.
        if(DEFAULT_LOADER_COUNT == loaderCount) loadingIndicator?.show()
        loaderCount++
    }

    override fun showDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        positiveButtonIconRes: Int?,
        negativeButtonText: String?,
        onPositiveClick: (() -> Unit)?,
        onNegativeClick: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        cancelable: Boolean,
        thirdButtonTextRes: Int?,
        showCloseIcon: Boolean
    ) {
        // Arguments map by position onto differently named ones: positiveButtonIconRes to
        // firstButtonTextId, cancelable to closeIcon, thirdButtonTextRes to customIcon,
        // showCloseIcon to buttonsOrientation. The shared tag lets updateLoaderDialog and
        // dismissLoader reach this dialog too.
        LoaderDialogFragment.newInstance(
            title = title,
            subtitle = message,
            firstButtonText = positiveButtonText,
            firstButtonTextId = positiveButtonIconRes,
            secondButtonText = negativeButtonText,
            firstButtonCallback = onPositiveClick,
            secondButtonCallback = onNegativeClick,
            dismissCallback = onCancel,
            closeIcon = cancelable,
            customIcon = thirdButtonTextRes,
            buttonsOrientation = showCloseIcon
        ).show(supportFragmentManager, "LoaderDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge layout with the default system bar styles
        enableEdgeToEdge()

        setContentView(getBinding().root)

        // init runs after setContentView, so views of the binding are already attached to the
        // window.
        init()

        loadingIndicator = getBinding().root.findViewById(R.id.xLoadingPb)
    }

    public override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    public override fun onStop() {
        cancelPendingTasks()
        super.onStop()
    }

    /**
     * The completed request goes to ReviewFlowListener together with onDone, the manager and this
     * activity.
     */
    fun requestAppReview(onDone: () -> Unit) {
        val manager = ReviewManagerFactory.create(this)

        manager.requestReviewFlow()
            .addOnCompleteListener(ReviewFlowListener(onDone, manager, this))
    }

    /**
     * Shows a not-logged-in error bar; the login button starts AuthActivity and then hides the
     * bar.
     */
    override fun onRefresh() {
        val noLoginMessage = NotificationBar.make(
            window.decorView,
            getString(R.string.not_login),
            getString(R.string.not_login_desc)
        ) {

            type = MessageType.ERROR
            setPositiveButton(getString(R.string.login)) {
                startActivity(Intent(this@BaseActivity, AuthActivity::class.java))
                hideAnimated()
            }

            setNegativeButton(getString(R.string.cancel)) {
                hideAnimated()
            }
        }
        noLoginMessage.show()
    }

    fun replaceFragment(
        @IdRes idReference: Int,
        tag: String,
        backStack: Boolean,
        fragment: BaseScreenFragment
    ) {
        // commitAllowingStateLoss commits even after the state has been saved, so the change can
        // be lost if the activity is later restored.
        supportFragmentManager.beginTransaction().apply {
            if (backStack)
                addToBackStack(tag)
            replace(idReference, fragment, tag)
            commitAllowingStateLoss()
        }
    }

    fun replaceFragmentWithAnimation(
        @IdRes idReference: Int,
        tag: String,
        @AnimRes enterAnimation: Int,
        @AnimRes exitAnimation: Int,
        fragment: BaseScreenFragment,
    ) {
        // The same pair is used for entering and popping, and nothing is added to the back stack.
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                enterAnimation,
                exitAnimation,
                enterAnimation,
                exitAnimation
            )
            replace(idReference, fragment, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * Like replaceFragmentWithAnimation, for any fragment: the same pair of animations is used
     * when going back.
     */
    fun replaceFragment(
        @IdRes containerId: Int,
        tag: String,
        @AnimRes animEnter: Int,
        @AnimRes animExit: Int,
        newFragment: Fragment
    ) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(animEnter, animExit, animEnter, animExit)
            replace(containerId, newFragment, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * Adds the fragment over what the frame already holds, under its tag.
     */
    fun addFragment(
        @IdRes frameId: Int,
        tag: String,
        newFragment: Fragment,
        addToBackStack: Boolean
    ) {
        // add keeps the fragments already in the frame, so the new one is laid over them.
        supportFragmentManager.beginTransaction().apply {
            if (addToBackStack)
                addToBackStack(tag)
            add(frameId, newFragment, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * The settings intent targets this app's details screen through a package URI. With
     * finishActivity, confirm finishes the activity after starting settings, and cancel finishes
     * it after hiding the bar.
     */
    fun showSystemSettingsDialog(title: String, desc: String, finishActivity: Boolean) {
        NotificationBar.make(window.decorView, title, desc) {
            setPositiveButton(getString(R.string.action_system_settings)) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", this@BaseActivity.packageName, null)
                }
                startActivity(intent)
                if (finishActivity) finish()
                hideAnimated()
            }
            setNegativeButton(getString(R.string.action_cancel)) {
                hideAnimated()
                if (finishActivity) finish()
            }
        }.show()
    }

    open fun showConfirmFragment(
        iconType: ConfirmIconType,
        onClose: () -> Unit
    ) {
        // Title and description are fixed, and no duration is passed.
        val fragment: BaseDialogFragment = ConfirmFragment.newInstance(
            title = R.string.confirm_send_title,
            description = R.string.confirm_send_description,
            iconType = iconType,
            duration = null,
            onClose = onClose
        )
        fragment.showFragment(supportFragmentManager, "ConfirmFragment")
    }

    override fun dismissLoader() {
        // The safe cast makes this do nothing when the tag is missing or holds another fragment
        // type.
        val dialogFragment = supportFragmentManager.findFragmentByTag("LoaderDialog")
        (dialogFragment as? LoaderDialogFragment)?.dismissIfShowing()
    }

    override fun finishFlow() {
        // Decrements first: from 1 it reaches 0 and hides, while from 2 it reaches 1 and the
        // indicator stays visible.
        loaderCount--
        if(loaderCount <= DEFAULT_LOADER_COUNT) {
            loadingIndicator?.hide()
        }
    }

    /**
     * Ends one load started with showRetry(), like finishFlow().
     */
    override fun hideProgress() {
        finishFlow()
    }


}
