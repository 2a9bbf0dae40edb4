/*
 * Written as an if rather than a switch: kind 0 passes target to
 * InvoiceRequestImpl.hideCollectiveInvoiceView, and any other kind calls finishFlow() on target
 * when it is not null.
 */
package pl.calnenex.carsharing.util.api.invoice;

import app.maintenance.DialogHost;

import io.reactivex.rxjava3.functions.Action;

public final class InvoiceResetTask implements Action {
    public final DialogHost target;
    public final int kind;

    public InvoiceResetTask(DialogHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            if (target != null) {
                target.finishFlow();
            }
        } else {
            InvoiceRequestImpl.hideCollectiveInvoiceView(target);
        }
    }
}
