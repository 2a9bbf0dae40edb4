/*
 * Completion action whose kind picks the work: 0 passes target to AccountRequestImpl.hideLoading,
 * and any other value calls finishFlow() on target unless it is null.
 */
package pl.calnenex.carsharing.util.api.account;

import app.maintenance.DialogHost;

import io.reactivex.rxjava3.functions.Action;

public final class AccountTask implements Action {
    public final DialogHost target;
    public final int kind;

    public AccountTask(DialogHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AccountRequestImpl.hideLoading(target);
                break;
            default:
                if (target != null) {
                    target.finishFlow();
                }
                break;
        }
    }
}
