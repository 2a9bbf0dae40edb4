/*
 * Adds Hilt injection to a dialog fragment. The fragment component is created on first request,
 * and context and inflater wrappers make Hilt lookups resolve against this fragment. The first
 * onAttach injects the RatingDialogFragment through FragmentInjector. Each onAttach overload
 * prepares the context wrapper before injection, so injected members can rely on a ready wrapper.
 */
package app.fragment.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentContextFix;
import app.maintenance.BaseDialogFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Keeps injection to one pass when both onAttach overloads run during the same attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field with a second check inside the lock means only one
        // FragmentComponentManager is ever built.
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
     * Only initContextWrapper assigns this flag, via FragmentContextFix, so it is false until the
     * wrapper is built.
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
        // Unattached with no wrapper yet, this returns null. After detach, the existing wrapper is
        // still returned when contextReady is true, and null is returned when it is false.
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
        // Throws if a wrapper from an earlier attach points at a different activity than this one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector ep = (FragmentInjector)generatedComponent();
            ep.injectRatingDialogFragment((RatingDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector ep = (FragmentInjector)generatedComponent();
            ep.injectRatingDialogFragment((RatingDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper context, so views inflated here resolve Hilt
        // dependencies through this fragment.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
