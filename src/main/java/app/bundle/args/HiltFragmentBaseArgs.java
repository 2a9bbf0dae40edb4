/*
 * Gives a bottom sheet fragment Hilt injection. The fragment component is built on first request,
 * and the fragment's context and layout inflater are wrapped so Hilt lookups resolve against this
 * fragment. The first onAttach injects the ConfirmReservationFragment through VehicleTypeInjector.
 * Both onAttach overloads call initContextWrapper before injecting, so the wrapper exists before
 * members are filled.
 */
package app.bundle.args;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentContextFix;
import app.maintenance.BaseBottomSheet;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBaseArgs extends BaseBottomSheet implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Guards injection so it runs once even when both onAttach overloads fire for one attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates only one FragmentComponentManager
        // per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Assigned only inside initContextWrapper, from FragmentContextFix, so it stays false until a
     * wrapper exists.
     */
    public boolean contextReady;

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context parent = super.getContext();
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parent, this);
            contextReady = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and contextReady is false, so null is
        // returned. Once a wrapper exists with contextReady true, the wrapper is returned even
        // after the base context is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            VehicleTypeInjector ep = (VehicleTypeInjector)generatedComponent();
            ep.injectConfirmReservationFragment((ConfirmReservationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            VehicleTypeInjector ep = (VehicleTypeInjector)generatedComponent();
            ep.injectConfirmReservationFragment((ConfirmReservationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper context gives views inflated by this fragment the
        // fragment's Hilt context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
