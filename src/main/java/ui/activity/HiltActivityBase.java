package ui.activity;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Activity base that builds its component lazily and injects through a context-available listener.
 */
public abstract class HiltActivityBase extends BaseActivity implements ha.b_2 {

	/**
	 * Volatile, so an unlocked first read in Ra() sees either null or a fully built manager.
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
	public final Object Ra() {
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
		return ea.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}
}
