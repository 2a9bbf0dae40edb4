/*
 * Holds string-building helpers, a helper that registers two EC algorithms, and a FeatureGate
 * callback that sets a static flag when enabled.
 */
package app.bridge;

import features.FeatureGate;

import java.util.Map;

import org.bouncycastle.jcajce.provider.asymmetric.EC;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class EcProviderInstaller implements FeatureGate.Callback {
    /**
     * Appends without clearing and returns the builder's whole contents, e.g. builder "x=" with
     * 1.5f and ';' gives "x=1.5;".
     */
    public static String appendFloat(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBoolean(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Both names share the one EC.generalEcAttributes map, which is also returned, so the caller
     * gets that map itself.
     */
    public static Map addEcAlgorithms(String firstName, String firstClassName, String secondName,
            String secondClassName, ConfigurableProvider provider) {
        provider.addAlgorithm(firstName, firstClassName, EC.generalEcAttributes);
        provider.addAlgorithm(secondName, secondClassName, EC.generalEcAttributes);
        return EC.generalEcAttributes;
    }

    @Override
    public void onResult(boolean enabled) {
        if (enabled) {
            com.facebook.c_2.p = true;
        } else {
            com.facebook.c_2 settings = com.facebook.c_2.a;
        }
    }
}
