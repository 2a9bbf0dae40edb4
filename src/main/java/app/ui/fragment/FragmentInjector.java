package app.ui.fragment;

/**
 * HiltBaseFragment casts the result of generatedComponent() to this type to inject a CollectiveInvoiceDialog.
 */
public interface FragmentInjector {
    void injectFragment(CollectiveInvoiceDialog collectiveInvoiceDialog);
}
