/*
 * Implements two unrelated callbacks and a static helper. As a FeatureGate callback it sets a
 * static flag when the gate reports on. As an RxJava predicate it asks InAppOperationsManager
 * whether a render bundle's search is unfinished. The helper registers a provider algorithm under
 * a builder-made name.
 */
package app.bridge;

import com.ixlera.sdk.injector.inapp.InAppOperationsManager;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaBundle;

import features.FeatureGate;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import io.reactivex.rxjava3.functions.Predicate;

public final class AlgorithmRegistrar implements FeatureGate.Callback, Predicate {
    /**
     * Mutates the caller's builder: the identifier is appended to whatever it already holds, and
     * that whole text becomes the algorithm name, so reusing one builder keeps adding identifiers.
     */
    public static void addAlgorithmForIdentifier(StringBuilder builder, ASN1ObjectIdentifier identifier,
            ConfigurableProvider provider, String className) {
        builder.append(identifier);
        provider.addAlgorithm(builder.toString(), className);
    }

    @Override
    public void onResult(boolean on) {
        if (on) {
            com.facebook.c_2.o = true;
        } else {
            com.facebook.c_2 settings = com.facebook.c_2.a;
        }
    }

    @Override
    public boolean test(Object renders) {
        // Any argument that is not a RenderJinjaBundle fails here with ClassCastException.
        RenderJinjaBundle bundle = (RenderJinjaBundle) renders;
        return InAppOperationsManager.isSearchUnfinished(bundle);
    }
}
