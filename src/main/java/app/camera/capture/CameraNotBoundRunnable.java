/*
 * Runnable that reports a CameraNotBoundException, naming the camera and with no cause, to an
 * ErrorCallback.
 */
package app.camera.capture;

import pl.calnenex.carsharing.ui.camera.CameraActivity.ErrorCallback;

/** Reports to the callback that the camera is not bound. */
public
final class CameraNotBoundRunnable implements Runnable {
    public final ErrorCallback callback;

    public final CameraImpl camera;

    public
    CameraNotBoundRunnable(CameraImpl camera, ErrorCallback callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public final
    void run() {
        // getClass throws NullPointerException for a null camera before the callback is reached.
        camera.getClass();
        callback.onError(new CameraNotBoundException("Not bound to a valid Camera [" + camera + "]", null));
    }
}
