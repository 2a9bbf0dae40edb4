/*
 * Builds the asynchronous picture-taking chain for a CameraImpl inside a CallbackToFutureAdapter.
 * It registers the completer for cancellation, fixes the flash mode and may run a precapture step.
 * It then chains PreCaptureFunction, CaptureFunction, ResultFunction and ConsumeFunction on the
 * camera executor. One TakePictureState object is shared by the steps and by the final callback
 * that settles the completer.
 */
package app.camera.capture;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Chains the pre-capture steps and the capture of a picture and ties them to the given completer.
 */
public
final class TakePictureResolver implements CallbackToFutureAdapter.Resolver {
    public final CameraImpl.CaptureListener callback;
    public final CameraImpl camera;

    public
    TakePictureResolver(CameraImpl camera, CameraImpl.CaptureListener callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public final
    String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraImpl camera = this.camera;
        CameraImpl.CaptureListener callback = this.callback;
        // Registration comes before any other work, so the camera can cancel this completer while
        // the chain is still being built or running.
        camera.cancelRegistry.register(new CompleterCanceller(completer), CameraXExecutors.mainThreadExecutor());
        // All three flags start false, so later steps see no focus lock, precapture or alignment
        // unless a step sets them.
        CameraImpl.TakePictureState state = new CameraImpl.TakePictureState();
        state.captureBuilder = new CameraCaptureResult.EmptyCameraCaptureResult();
        state.needsFocusLock = false;
        state.needsPrecapture = false;
        state.needsAlign = false;
        // Locks the flash mode for this capture if none is locked yet.
        synchronized (camera.flashModeRef) {
            if (camera.flashModeRef.get() == null) {
                camera.flashModeRef.set(camera.getFlashMode());
            }
        }
        ListenableFuture captureRequestFuture;
        // Example: with flashEnabled false and flash mode 1, the chain starts from an immediate
        // null result. With flashEnabled true, or with mode 0, the precapture step runs.
        if (!camera.flashEnabled && camera.getFlashMode() != 0) {
            // No pre-capture result is needed for this flash setup.
            captureRequestFuture = Futures.immediateFuture(null);
        } else {
            PrecaptureAction action = new PrecaptureAction();
            captureRequestFuture = camera.precaptureController.runPrecapture(
                    action, 0L, null);
        }
        // The inner transform runs first, so PreCaptureFunction finishes before CaptureFunction
        // starts. A failure in either step skips the later steps and goes straight to the final
        // callback.
        ListenableFuture pipeline = Futures.transformAsync(
                Futures.transformAsync(
                        FutureChain.from(captureRequestFuture),
                        new PreCaptureFunction(camera, state),
                        camera.executor),
                new CaptureFunction(camera, state),
                camera.executor);
        pipeline = FutureChain.from(Futures.transform(
                pipeline,
                new ResultFunction(),
                camera.executor));
        ListenableFuture capturedFuture = Futures.transformAsync(pipeline,
                new ConsumeFunction(camera, callback),
                camera.executor);

        // The callback gets the outcome of the whole chain, together with the shared state and the
        // completer.
        Futures.addCallback(capturedFuture, new FailureCallback(camera, state, completer), camera.executor);

        // Cancelling the completer cancels the capture.
        completer.addCancellationListener(new CompleterListener(capturedFuture), CameraXExecutors.directExecutor());
        // The returned string only labels the future in its toString output.
        return "takePictureInternal";
    }
}
