package app.refueling

/**
 * The dialog's component is cast to this type to inject [RefuelingPinDialog].
 */
interface RefuelingPinDialogInjector {
    fun injectRefuelingPinDialog(target: RefuelingPinDialog?)
}
