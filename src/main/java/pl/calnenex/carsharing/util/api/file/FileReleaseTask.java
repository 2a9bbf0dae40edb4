/*
 * For kind 0, passes target to FileRequestImpl.hideViewAfterUploadFile; otherwise finishes the
 * target's flow.
 */
package pl.calnenex.carsharing.util.api.file;

import app.maintenance.DialogHost;
import app.maintenance.ScreenView2;

import io.reactivex.rxjava3.functions.Action;

public final class FileReleaseTask implements Action {
    public final DialogHost target;
    public final int kind;

    public FileReleaseTask(DialogHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FileRequestImpl.hideViewAfterUploadFile(target);
                break;
            default: {
                // Any non-zero kind needs target to be a ScreenView2 or null: null passes the cast
                // and is skipped, while another DialogHost throws ClassCastException.
                DialogHost host = (ScreenView2) target;
                if (host != null) {
                    host.finishFlow();
                }
                break;
            }
        }
    }
}
