/*
 * Hilt base for a bottom sheet that injects itself as a FilterFragment once attached. Each
 * onAttach overload builds the context wrapper, then injects a single time through the lazily
 * created component, with the injected flag stopping any repeat. getContext and
 * onGetLayoutInflater hand out Hilt context wrappers in place of the plain host context, and
 * ViewModels use Hilt's fragment factory.
 */
package carfilter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.maintenance.BaseBottomSheet;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseBottomSheet
        implements GeneratedComponentManager {

    /**
     * Built once by initContextWrapper and then reused by getContext; null until the first attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds the FragmentGetContextFix.isFragmentGetContextFixDisabled result for the base context when the wrapper was built. While true,
     * getContext returns the wrapper even if the base context is null.
     */
    public boolean contextAvailable;

    /**
     * Volatile so the unlocked null check in generatedComponent sees either null or a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    // Used to ensure thread safety around componentManager creation.
    public final Object componentLock = new Object();

    /**
     * Set before the injector call, so a second onAttach from either overload skips injection;
     * nothing here resets it.
     */
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, such as before attach, this returns null unless the flag captured
        // at wrapper creation was true.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // Flipped before the call, so an injection that throws is not retried on a later
            // attach.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFilterFragment((FilterFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext, since this.getContext would call back into this method
            // before the wrapper is set.
            Context origBase = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(origBase, this);
            // Captured once with the wrapper, so getContext keeps using the value from the first
            // build.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The wrapper is never rebuilt, so attaching again to a different activity than the one it
        // wraps fails here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFilterFragment((FilterFragment) this);
        }
    }
}
