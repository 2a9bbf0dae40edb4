package app.qrscan;

import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity;

/**
 * QrScanContextListener casts the result of generatedComponent() to this type to inject the activity.
 */
public interface QrScanInjector {
    void injectActivity(QrScanningActivity qrScanningActivity);
}
