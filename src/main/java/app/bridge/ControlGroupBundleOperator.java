package app.bridge;

import com.ixlera.sdk.injector.inapp.InAppOperationsManager;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.ControlGroupBundle;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Passes on the in-app definitions whose control group check lets them go on to be shown.
 */
public final class ControlGroupBundleOperator implements Predicate<ControlGroupBundle> {

    @Override
    public boolean test(ControlGroupBundle bundle) {
        return InAppOperationsManager.canContinueProcessing(bundle);
    }
}
