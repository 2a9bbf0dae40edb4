package pl.calnenex.carsharing.ui.base

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.maintenance.BaseScreenFragment
import app.maintenance.BaseToolbarActivity
import app.maintenance.BottomSheetController
import app.maintenance.InsetsPaddingListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Screen fragment of the MVP screens. A screen names its layout and overrides the hooks it needs;
 * the base runs them at their point of the fragment's life:
 * setup hooks once the view exists, start/resume/pause/stop hooks with the fragment, release hooks
 * when the view goes away. A screen that shows a bottom sheet assigns [bottomSheetBehavior].
 */
abstract class BaseFragment : BaseScreenFragment(), BottomSheetController {

    /** Layout of the screen; a screen sets this or [layoutRes]. */
    open val layoutId: Int = 0
    open val layoutRes: Int = 0

    /** Theme the screen's views are inflated with; 0 keeps the activity's theme. */
    open fun getTheme(): Int = 0

    /** False hides the host's toolbar while the screen is started. */
    open val shouldShowToolbar: Boolean = true

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The screen hears of the press first. Unless its hook already left the screen, the
            // press then goes on to the activity's own handling.
            isEnabled = false
            onBackPressed()
            parentFragmentManager.executePendingTransactions()
            if (isAdded && !isRemoving) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun getLayoutResId(): Int = if (layoutId != 0) layoutId else layoutRes

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val theme = getTheme()
        return if (theme == 0) inflater else inflater.cloneInContext(ContextThemeWrapper(inflater.context, theme))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Arguments and presenter first, then the views, then what observes them.
        initWithArguments()
        attachPresenter()
        onViewCreated()
        setupScreen()
        setupView()
        setupViews()
        setUpViews()
        initView()
        initViews()
        setupContent()
        bindActions()
        onInitialized()
        setupListeners()
        initObservers()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        if (!shouldShowToolbar) (activity as? BaseToolbarActivity)?.toolbar?.isVisible = false
        onViewStart()
        onStartPresenter()
        startPresenter()
        onSummaryShown()
    }

    override fun onResume() {
        super.onResume()
        onScreenResume()
    }

    override fun onPause() {
        onScreenPause()
        super.onPause()
    }

    /**
     * Runs from onStop, before the framework's.
     */
    override fun onStopCleanup() {
        onViewStopped()
        onViewStop()
        onScreenStop()
        onScreenStopped()
        onStopView()
        onStopPresenter()
        stopPresenter()
        presenterStop()
        onViewHidden()
        onSummaryHidden()
        if (!shouldShowToolbar) (activity as? BaseToolbarActivity)?.toolbar?.isVisible = true
    }

    override fun onDestroyView() {
        // The screen lets go of its presenter and subscriptions while its views still exist.
        // (onViewStarted, onScreenStart, presenterStart, onResumeView, onViewVisible and onPauseView too: the
        // screens that override them release their presenter, or the camera's result launcher, there.)
        onViewVisible()
        onPauseView()
        onViewStarted()
        onScreenStart()
        presenterStart()
        onResumeView()
        releasePresenter()
        disposePresenter()
        detachPresenter()
        clearSubscriptions()
        disposeView()
        disposeViews()
        disposeContent()
        clearViews()
        onViewDetached()
        onViewDestroyed()
        refreshData()
        super.onDestroyView()
    }

    /**
     * Runs from onDestroy.
     */
    override fun releaseResources() {}

    // Setup hooks
    open fun initWithArguments() {}
    open fun attachPresenter() {}
    open fun onViewCreated() {}
    open fun setupScreen() {}
    open fun setupView() {}
    open fun setupViews() {}
    open fun setUpViews() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setupContent() {}
    open fun bindActions() {}
    open fun onInitialized() {}
    open fun setupListeners() {}
    open fun initObservers() {}
    open fun setupObservers() {}

    // Start, resume, pause and stop hooks
    open fun onViewStart() {}
    open fun onScreenStart() {}
    open fun onStartPresenter() {}
    open fun startPresenter() {}
    open fun presenterStart() {}
    open fun onViewVisible() {}
    open fun onSummaryShown() {}
    open fun onResumeView() {}
    open fun onScreenResume() {}
    open fun onPauseView() {}
    open fun onScreenPause() {}
    open fun onViewStopped() {}
    open fun onViewStop() {}
    open fun onScreenStop() {}
    open fun onScreenStopped() {}
    open fun onStopView() {}
    open fun onStopPresenter() {}
    open fun stopPresenter() {}
    open fun presenterStop() {}
    open fun onViewHidden() {}
    open fun onSummaryHidden() {}

    // Release hooks: the screen's view is going away
    open fun onViewStarted() {}
    open fun releasePresenter() {}
    open fun disposePresenter() {}
    open fun detachPresenter() {}
    open fun clearSubscriptions() {}
    open fun disposeView() {}
    open fun disposeViews() {}
    open fun disposeContent() {}
    open fun clearViews() {}
    open fun onViewDetached() {}
    open fun onViewDestroyed() {}
    open fun refreshData() {}

    // Actions the screens declare for their views; they run only when the user asks for them
    open fun onConfirm() {}
    open fun onConfirmClick() {}
    open fun onCancel() {}
    open fun onCancelled() {}
    open fun onRetry() {}
    open fun onRetryClicked() {}
    open fun onCloseRequested() {}
    open fun onNextClicked() {}
    open fun onOkClicked() {}
    open fun onSaveClicked() {}
    open fun onInsertPromoClicked() {}
    open fun onInvoiceRequested() {}
    open fun onLostItemsClicked() {}
    open fun returnToMain() {}
    open fun loadCards() {}
    open fun loadPackages() {}

    /** Back pressed while the screen is shown. */
    open fun onBackPressed() {}

    /**
     * Pads the sheet by the navigation bar, so its bottom views stay above it.
     */
    fun setupBottomSheetView(sheet: View) {
        ViewCompat.setOnApplyWindowInsetsListener(sheet, InsetsPaddingListener())
    }

    fun closeBottomSheet() = collapse()

    /**
     * The sheet methods do nothing on a screen that set up no sheet.
     */
    override fun collapse() {
        if (!::bottomSheetBehavior.isInitialized) return
        // Hiding only takes effect on a hideable sheet, so the flag is set first.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun openSheet() {
        if (!::bottomSheetBehavior.isInitialized) return
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun collapseSheet() {
        if (!::bottomSheetBehavior.isInitialized) return
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
