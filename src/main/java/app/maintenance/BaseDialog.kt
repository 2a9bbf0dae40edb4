package app.maintenance


/**
 * Dialog of the MVP dialogs: a [BaseDialogFragment] that also runs the hooks these dialogs
 * override, setup hooks once the content is ready, release hooks when the view goes away.
 */
abstract class BaseDialog : BaseDialogFragment() {

    /** False keeps back presses and outside touches from closing the dialog. */
    open fun getCancelable(): Boolean = true

    /** True makes the dialog's window fill the screen. */
    open fun isFullscreen(): Boolean = false

    override fun isDialogCancelable(): Boolean = getCancelable()

    override fun isFullScreen(): Boolean = isFullscreen()

    final override fun onContentReady() {
        onViewCreated()
        bindViews()
        setupView()
        setupViews()
        setupMap()
    }

    override fun onStart() {
        super.onStart()
        onViewStarted()
    }

    /**
     * Runs when the dialog stops: its one override drops the presenter's running calls
     * (MaintenanceAbandonDialog's disposeAll), as the stop hooks do; at set-up it had none to drop.
     */
    override fun onStopView() {
        onPresenterAttached()
    }

    final override fun releaseBindings() {
        onViewDestroyed()
        onDetachView()
        onDetachPresenter()
        onPresenterDetached()
        disposePresenter()
        onAttach()
        onPrimaryAction()
        onSecondaryAction()
    }

    // Setup hooks
    open fun onViewCreated() {}
    open fun bindViews() {}
    open fun setupView() {}
    open fun setupMap() {}

    open fun onViewStarted() {}
    open fun onPresenterAttached() {}

    // Release hooks: the dialog's view is going away
    open fun onViewDestroyed() {}
    open fun onDetachView() {}
    open fun onDetachPresenter() {}
    open fun onPresenterDetached() {}
    open fun disposePresenter() {}
    open fun onAttach() {}
    open fun onPrimaryAction() {}
    open fun onSecondaryAction() {}
}
