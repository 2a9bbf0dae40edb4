/*
 * Performs one-time Hilt injection for an activity when its context becomes available, choosing
 * the activity type by key. Each branch casts the owner, checks and sets its injected flag, then
 * casts the generated component to the matching injector and injects.
 */
package app.ui.pager;

import androidx.activity.ComponentActivity;

import app.photo2.CameraActivityInjector;
import app.photo2.CameraHiltActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import pl.calnenex.carsharing.ui.base.BaseActivity;
import pl.calnenex.carsharing.ui.camera.CameraActivity;
import pl.calnenex.carsharing.ui.packages.PackagesActivity;

public final class InjectorContextListener implements OnContextAvailableListener {
    // 0 injects the packages activity, any other value the camera activity.
    public final int key;
    /**
     * Must be the concrete activity type the key expects, or the casts in onContextAvailable throw
     * ClassCastException.
     */
    public final BaseActivity owner;

    public InjectorContextListener(BaseActivity baseActivity, int i) {
        this.key = i;
        this.owner = baseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context componentActivity) {
        switch (this.key) {
            case 0: {
                BaseHiltActivity activity = (BaseHiltActivity) this.owner;
                // Setting the flag before injecting means a repeated callback does not inject a
                // second time.
                if (!activity.injected) {
                    activity.injected = true;
                    ((PackagesActivityInjector) activity.generatedComponent()).inject((PackagesActivity) activity);
                }
                return;
            }
            default: {
                CameraHiltActivity activity = (CameraHiltActivity) this.owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((CameraActivityInjector) activity.generatedComponent()).inject((CameraActivity) activity);
                }
                return;
            }
        }
    }
}
