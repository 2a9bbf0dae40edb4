/*
 * Dialog button listener that closes the dialog on every click, whatever button index is passed
 * in.
 */
package app.base;

import android.content.DialogInterface;

import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity;

public final class MaintenanceDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Reading the static field ensures MaintenanceActivity is initialized.
        int noValue = MaintenanceActivity.NO_VALUE;
        dialogInterface.dismiss();
    }
}
