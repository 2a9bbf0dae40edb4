/*
 * Runs once when the activity's context first becomes available, marking the host as injected and
 * fetching its generated component as the AuthHiltEntryPoint type.
 */
package app.auth.inject;

import androidx.activity.ComponentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import pl.calnenex.carsharing.ui.auth.AuthActivity;

public final class AuthActivityContextListener implements OnContextAvailableListener {
    public final AuthHiltActivity host;
    public AuthActivityContextListener(AuthHiltActivity host) {this.host = host;}
    @Override public final void onContextAvailable(android.content.Context ca) {
        // The flag stops any later context callback from repeating this work.
        if (!host.injected) {
            host.injected = true;
            AuthHiltEntryPoint ep = (AuthHiltEntryPoint)host.generatedComponent();
            // The component has no members to inject here; only the casts remain.
            AuthActivity activity = (AuthActivity) host;
        }
    }
}
