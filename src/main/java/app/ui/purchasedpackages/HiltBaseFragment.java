/*
 * Adds Hilt injection to a screen fragment. The fragment component is created on first request,
 * and the fragment's context and layout inflater are wrapped so Hilt lookups resolve against it.
 * The first onAttach injects the PurchasedPackagesFragment through BaseFragmentInjector. Both
 * onAttach overloads build the context wrapper before injecting, so the wrapper is ready by the
 * time members are filled.
 */
package app.ui.purchasedpackages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentContextFix;
import app.maintenance.BaseScreenFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseScreenFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field and inner null check build exactly one FragmentComponentManager per
        // fragment instance.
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
     * Only initContextWrapper sets this, from FragmentContextFix, so it is false until a wrapper
     * has been built.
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
        // Returns null before attach, when no wrapper exists. After detach, the existing wrapper
        // is still returned when contextReady is true, and null otherwise.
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
        // An existing wrapper from an earlier attach must resolve to this same activity, or
        // checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            BaseFragmentInjector ep = (BaseFragmentInjector)generatedComponent();
            ep.inject((PurchasedPackagesFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            BaseFragmentInjector ep = (BaseFragmentInjector)generatedComponent();
            ep.inject((PurchasedPackagesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapper context, so views inflated by this fragment see
        // its Hilt context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
