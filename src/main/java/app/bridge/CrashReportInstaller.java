/*
 * Builds a class-name message for cipher parameters. As a FeatureGate callback it chains three
 * more gate checks (crash, error and ANR reporting) when crash reporting is allowed.
 */
package app.bridge;

import anr.AnrReportCallback;
import errorreport.ErrorReportCallback;
import features.FeatureGate;

import org.bouncycastle.crypto.CipherParameters;

public final class CrashReportInstaller implements FeatureGate.Callback {
    /**
     * Returns the prefix followed by the fully qualified runtime class name of parameters.
     */
    public static String appendClassName(String prefix, CipherParameters parameters) {
        return prefix.concat(parameters.getClass().getName());
    }

    @Override
    public void onResult(boolean enabled) {
        com.facebook.c_2 settings = com.facebook.c_2.a;
        // Both the gate result and com.facebook.k_2.c() must be true before any further gate is
        // checked.
        boolean crashReportEnabled = enabled && com.facebook.k_2.c();

        if (crashReportEnabled) {
            // Each check hands its own fresh callback to FeatureGate for the named feature.
            FeatureGate.check(new org.bouncycastle.pqc.jcajce.provider.bike.b_2(), FeatureGate.Feature.CrashReport);
            FeatureGate.check(new ErrorReportCallback(), FeatureGate.Feature.ErrorReport);
            FeatureGate.check(new AnrReportCallback(), FeatureGate.Feature.AnrReport);
        }
    }
}
