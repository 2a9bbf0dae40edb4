package app.photo2;

import pl.calnenex.carsharing.ui.camera.CameraActivity;

/**
 * InjectorContextListener casts CameraHiltActivity's component to this type to inject the camera
 * activity, so the component must implement it.
 */
public interface CameraActivityInjector {
    void inject(CameraActivity activity);
}
