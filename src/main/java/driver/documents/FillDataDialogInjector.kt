package driver.documents

/**
 * The fragment's component is cast to this type to inject FillDataDialog.
 */
interface FillDataDialogInjector {
    fun injectFillDataDialog(target: FillDataDialog)
}
