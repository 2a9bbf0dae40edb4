package ui.activity;

import androidx.lifecycle.ViewModelProvider;

import app.maintenance.BaseToolbarActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base that builds its component lazily and injects through a context-available listener.
 */
public abstract class HiltActivityBase extends BaseToolbarActivity implements GeneratedComponentManager {

	/**
	 * Volatile, so an unlocked first read in generatedComponent() sees either null or a fully built manager.
	 */
	public volatile ActivityComponentManager componentManager;

	// Used to ensure thread safety around componentManager creation.
	public final Object componentLock = new Object();

	// Whether injection has already run for this instance.
	public boolean injected = false;

	public HiltActivityBase() {
		super();
		// Registered in the constructor so the listener exists before any context-available
		// callback can fire.
		addOnContextAvailableListener(new ActivityInjectionListener(this));
	}

	// Lazily creates the component manager with double-checked locking.
	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				// Checked again under the lock so two racing threads create only one manager.
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
