/*
 * Gives a dialog fragment a Hilt fragment component built on first request, a Hilt context wrapper
 * and a Hilt view-model factory, and injects it on first attach. Both onAttach overloads build the
 * wrapper through ensureContextWrapper() before injecting. getContext() and onGetLayoutInflater()
 * hand out wrapped contexts. Injection casts the component to CardsView and this to
 * CollectiveInvoiceDialog, so only that subclass can be injected.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.core.CardsView;
import app.maintenance.BaseDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseDialogFragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context, read once
     * when the wrapper is built; getContext() consults it when the base context is gone.
     */
    public boolean contextChecked;

    /**
     * The field is volatile so the double-checked lock in generatedComponent() never hands another thread a
     * manager that is not fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Creates the context wrapper only once, on first use.
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextChecked =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and contextChecked false, this returns null; with contextChecked
        // true, a detached fragment still gets the wrapper built earlier.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before injecting, so injection runs at most once per instance even if
        // both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((CardsView) generatedComponent()).injectCollectiveInvoiceDialog(
                    (CollectiveInvoiceDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper kept from an earlier attach must belong to this same activity, or checkState
        // throws, since the wrapper would still point at the old host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CardsView) generatedComponent()).injectCollectiveInvoiceDialog(
                    (CollectiveInvoiceDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inherited inflater onto a Hilt wrapper built from it, so views inflated for
        // this fragment see a context tied to its component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
