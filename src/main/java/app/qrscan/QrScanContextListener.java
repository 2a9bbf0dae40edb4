package app.qrscan;

import androidx.activity.ComponentActivity;

import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity;

public final class QrScanContextListener implements c.b_2 {
    public final HiltBaseActivity activity;

    public QrScanContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity activity) {
        // The flag keeps injection to a single call. The cast requires the activity to be a
        // QrScanningActivity.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((QrScanInjector) this.activity.Ra()).injectActivity((QrScanningActivity) this.activity);
        }
    }
}
