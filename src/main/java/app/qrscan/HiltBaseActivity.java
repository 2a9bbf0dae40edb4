package app.qrscan;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pl.calnenex.carsharing.ui.base.BaseActivity;

public abstract class HiltBaseActivity extends BaseActivity implements ha.b_2 {

    /**
     * The field is volatile for the double-checked lock in Ra(). The inner check keeps one manager
     * per activity.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();

    public boolean injected = false;

    public HiltBaseActivity() {
        // The listener is registered in the constructor so it is in place before the context
        // becomes available. Injection itself happens in that listener.
        this.addOnContextAvailableListener(new QrScanContextListener(this));
    }

    @Override
    public final Object Ra() {
        if (componentManager == null) {
            synchronized (lock) {
                // The second check inside the lock makes racing threads build only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.Ra();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ea.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
