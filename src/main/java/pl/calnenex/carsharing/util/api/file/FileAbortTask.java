/*
 * Action chosen by kind: 0 hands target to FileRequestImpl.hideViewAfterDeleteFile, and any other
 * value ends the target's flow through finishFlow(), doing nothing when target is null.
 */
package pl.calnenex.carsharing.util.api.file;

import app.maintenance.DialogHost;

import io.reactivex.rxjava3.functions.Action;

public final class FileAbortTask implements Action {
    public final DialogHost target;
    public final int kind;

    public FileAbortTask(DialogHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FileRequestImpl.hideViewAfterDeleteFile(target);
                break;
            default:
                if (target != null) {
                    target.finishFlow();
                }
                break;
        }
    }
}
