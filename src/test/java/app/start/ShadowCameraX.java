package app.start;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.camera.StandInCamera;

/**
 * No camera here: CameraX's use cases, bound to a screen, work the camera stand-in
 * (stubs.camera.StandInCamera) instead (robolectric.properties names these shadows). Binding
 * opens it until the screen unbinds it or is destroyed, an analyser gets its frames, a capture its
 * picture.
 */
public class ShadowCameraX {

    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class Provider {

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner destroyed) {
                    StandInCamera.close();
                }
            });
            return StandInCamera.open();
        }

        @Implementation
        protected void unbindAll() {
            StandInCamera.close();
        }
    }

    @Implements(value = ImageAnalysis.class, isInAndroidSdk = false)
    public static class Analysis {

        @Implementation
        protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
            StandInCamera.analyse(executor, analyzer);
        }

        @Implementation
        protected void clearAnalyzer() {
            // Clearing reuses analyse with nulls for both the executor and the analyser.
            StandInCamera.analyse(null, null);
        }
    }

    @Implements(value = ImageCapture.class, isInAndroidSdk = false)
    public static class Capture {

        @Implementation
        protected void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
            StandInCamera.capture(executor, callback);
        }
    }
}
