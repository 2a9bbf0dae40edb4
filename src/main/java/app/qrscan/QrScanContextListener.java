/*
 * Injects the activity it was built with once, when that activity's context becomes available.
 */
package app.qrscan;

import android.content.Context;
import androidx.activity.ComponentActivity;

import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class QrScanContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public QrScanContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context activity) {
        // The flag is set first, so later callbacks skip injection even if it failed; the casts
        // need a QrScanningActivity whose component is a QrScanInjector.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((QrScanInjector) this.activity.generatedComponent()).injectActivity((QrScanningActivity) this.activity);
        }
    }
}
