/*
 * Supplies a Hilt component, a fragment-bound context and a Hilt ViewModel factory to a
 * LostItemsFragment built on BaseScreenFragment. The attach callbacks share the injected flag, so
 * their work happens once per instance. Each casts the generated component to
 * LostItemsFragmentInjector and this to LostItemsFragment. The component manager is created lazily
 * and reused.
 */
package hilt.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragment.FragmentContextFix;
import app.maintenance.BaseScreenFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends BaseScreenFragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextChecked;
    public boolean injected = false;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field guarantees that a manager seen outside the
        // lock is fully constructed.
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
        // Returns null while detached unless contextChecked was set true from FragmentContextFix
        // when the wrapper was built.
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

        if (!injected) {
            injected = true;
            // Nothing is injected here; only the component and fragment types are checked.
            LostItemsFragmentInjector injector = (LostItemsFragmentInjector) generatedComponent();
            // The cast throws ClassCastException unless the concrete subclass is a
            // LostItemsFragment.
            LostItemsFragment fragment = (LostItemsFragment) this;
            // Calling getClass on a null reference throws NullPointerException, so a null
            // component fails here at attach.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final Context parentContext = contextWrapper;
        // Compares against the wrapper kept from an earlier attach, before ensureContextWrapper
        // runs; a fragment moved to another activity fails the check below.
        boolean isCorrect = parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity;
        Preconditions.checkState(
                isCorrect,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected here; only the component and fragment types are checked.
            LostItemsFragmentInjector injector = (LostItemsFragmentInjector) generatedComponent();
            LostItemsFragment fragment = (LostItemsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the base inflater's setup but swaps in a context that wraps this fragment
        // for inflated views.
        return layoutInflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Wrapper and contextChecked are set together and only once, so later calls leave both
            // untouched.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }
}
