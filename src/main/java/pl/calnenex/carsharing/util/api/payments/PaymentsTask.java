/*
 * Three-way action on kind: 0 passes target to PaymentsRequestImp.hideAddCreditCardProgress, 1
 * calls finishFlow() on any non-null target, and any other value does the same after a cast to
 * ScreenView2.
 */
package pl.calnenex.carsharing.util.api.payments;

import app.maintenance.DialogHost;
import app.maintenance.ScreenView2;

import io.reactivex.rxjava3.functions.Action;

public final class PaymentsTask implements Action {
    public final DialogHost target;
    public final int kind;

    public PaymentsTask(DialogHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PaymentsRequestImp.hideAddCreditCardProgress(target);
                break;
            case 1:
                if (target != null) {
                    target.finishFlow();
                }
                break;
            default: {
                // For kinds other than 0 and 1, target must be a ScreenView2 or null, or the cast
                // throws ClassCastException; kind 1 has no such rule.
                DialogHost host = (ScreenView2) target;
                if (host != null) {
                    host.finishFlow();
                }
                break;
            }
        }
    }
}
