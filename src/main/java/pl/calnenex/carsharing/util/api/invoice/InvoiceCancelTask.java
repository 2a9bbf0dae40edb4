/*
 * For kind 0, passes target to InvoiceRequestImpl.hideDataView; otherwise calls finishFlow() on
 * target.
 */
package pl.calnenex.carsharing.util.api.invoice;

import app.maintenance.DialogHost;
import app.maintenance.LoadingDialogHost;

import io.reactivex.rxjava3.functions.Action;

public final class InvoiceCancelTask implements Action {
    public final DialogHost target;
    public final int kind;

    public InvoiceCancelTask(DialogHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InvoiceRequestImpl.hideDataView(target);
                break;
            default: {
                // The cast makes any non-zero kind require a LoadingDialogHost or null; a null
                // target passes the cast and the null check skips it, while any other host type
                // throws ClassCastException.
                DialogHost host = (LoadingDialogHost) target;
                if (host != null) {
                    host.finishFlow();
                }
                break;
            }
        }
    }
}
