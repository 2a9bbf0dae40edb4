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
        onPresenterAttached()
        bindViews()
        setupView()
        setupViews()
        setupMap()
    }

    override fun onStart() {
        super.onStart()
        onViewStarted()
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
    open fun onPresenterAttached() {}
    open fun bindViews() {}
    open fun setupView() {}
    open fun setupMap() {}

    open fun onViewStarted() {}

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
