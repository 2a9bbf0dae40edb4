package sameaccount

/**
 * The fragment's component is cast to this type to inject SameAccountDialog.
 */
interface SameAccountDialogInjector {
    fun injectSameAccountDialog(target: SameAccountDialog?)
}
