/*
 * For kind 0, passes target to InvoiceRequestImpl.hideReservationInvoiceView; any other kind calls
 * finishFlow() on target, skipped when target is null. The fields are declared after the
 * constructor but are still final and set once there.
 */
package pl.calnenex.carsharing.util.api.invoice;

import app.maintenance.DialogHost;

import io.reactivex.rxjava3.functions.Action;

public final class InvoiceStopTask implements Action {
    public InvoiceStopTask(DialogHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public final DialogHost target;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InvoiceRequestImpl.hideReservationInvoiceView(target);
                break;
            default:
                if (target != null) {
                    target.finishFlow();
                }
                break;
        }
    }
}
