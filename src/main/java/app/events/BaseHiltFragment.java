/*
 * Hilt-style base for a fragment. It lazily creates one FragmentComponentManager, wraps the
 * fragment's context in a FragmentContextWrapper, and supplies Hilt view model factories and
 * layout inflaters. It injects the fragment once, on its first attach. Both onAttach overloads
 * call initContext before injecting, so the wrapper exists before the component is requested. The
 * cast to RadarMapFragment means attaching any other subclass throws ClassCastException.
 */
package app.events;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.maintenance.BaseScreenFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public
abstract class BaseHiltFragment extends BaseScreenFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean hasContext;
    public boolean injected = false;

    @Override
    public final
    Object generatedComponent() {
        // This is double-checked locking: the volatile field lets later calls skip the lock, and
        // the inner check stops two threads from each creating a manager.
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
    public final
    Context getContext() {
        // Without a base context the wrapper is only handed out when the getContext fix is disabled.
        if (super.getContext() == null && !hasContext) { return null; }
        initContext();
        // Once the wrapper is created, the same one is returned on later calls.
        return fragmentContextWrapper;
    }

    @Override
    public final
    LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned onto a new context wrapper built from that inflater, so inflated
        // views get a context bound to this fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final
    ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory from the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final
    void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag is set before injecting, so a second attach does not inject again.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((RadarMapFragment) this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final
    void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
        // Fails when a fragment that already holds a wrapper is attached to a different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The Fragment's onAttach(Context) calls this overload for an activity host, so both can
        // run for one attach. The null check in initContext and the injected flag make the second
        // pass a no-op.
        initContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((RadarMapFragment) this);
        }
    }

    public final
    void initContext() {
        // This runs only while no wrapper exists, so the wrapper keeps the first base context it
        // sees.
        if (fragmentContextWrapper == null) {
            // The base context comes from super.getContext rather than the overridden getContext,
            // which would call back into this method.
            @SuppressWarnings({"ConstantConditions", "ContextWrapperInitInsteadOfAttach"})
            Context baseContext = super.getContext();
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            // Remembers whether Hilt's getContext fix is disabled.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
