/*
 * Equips a BottomSheetInfoFragment, built on BaseBottomSheet, with a Hilt component, a
 * fragment-bound context and injection through FragmentInjector that runs at most once. The
 * getContext behaviour flag comes from Hilt's FragmentGetContextFix. Both onAttach overloads set
 * up the wrapper and share the injected flag, and the component manager is created lazily and
 * reused.
 */
package bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.maintenance.BaseBottomSheet;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragmentWithInjector extends BaseBottomSheet implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextChecked;
    public boolean injected = false;

    /**
     * Null until generatedComponent first runs; volatile plus componentLock make the lazy creation
     * happen once across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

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
        // contextChecked is false until the wrapper exists, so before the first attach this always
        // returns null.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        // Casting requires the concrete subclass to be BottomSheetInfoFragment and the component
        // to implement FragmentInjector; the flag stops a second injection on re-attach.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectBottomSheetInfoFragment((BottomSheetInfoFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final Context parentContext = contextWrapper;
        // A null wrapper means the first attach and passes; otherwise the wrapper's activity must
        // be the one now being attached to.
        boolean isCorrect = parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity;
        Preconditions.checkState(
                isCorrect,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectBottomSheetInfoFragment((BottomSheetInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew rather than reusing contextWrapper, so inflated views
        // see this fragment.
        return layoutInflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, when the wrapper is first built, from the base context at that
            // moment.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
