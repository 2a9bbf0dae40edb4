/*
 * Sets up camera capture for CameraActivity when invoked: it installs a single-thread executor on
 * the activity, builds an ImageCapture use case, checks the builder's config by hand, stores the
 * use case on the activity, then waits for the process camera provider. Once the provider future
 * completes, StartCameraTask runs on the main thread and binds the preview and capture use cases.
 * Conflicting or invalid options throw IllegalArgumentException before the use case is stored, so
 * a failed check leaves receiver.imageCapture unchanged.
 */
package app.photo2

import android.util.Rational
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import pl.calnenex.carsharing.ui.camera.CameraActivity
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageInputConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.LensFacingCameraFilter
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.internal.IoConfig
import androidx.core.util.Preconditions
import androidx.core.content.ContextCompat

class CameraStartFunction(
    private val receiver: CameraActivity
) : Function0<Unit> {
    override fun invoke() {
        // Each invocation creates a fresh executor and overwrites receiver.executor.
        val singleThreadExecutor = Executors.newSingleThreadExecutor()
        receiver.executor = singleThreadExecutor
        
        // Only a future is returned here; the provider itself is read later in StartCameraTask.
        val processCameraProvider = ProcessCameraProvider.getInstance(receiver)
        
        val builder = ImageCapture.Builder()
        val config = builder.mutableConfig
        config.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, 1)
        
        val collection = LinkedHashSet<LensFacingCameraFilter>()
        val option = LensFacingCameraFilter(1)
        collection.add(option)
        
        // Options that are not set yield null
        val output = ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO
        val containsOutput = try {
            config.retrieveOption(output)
        } catch (e: IllegalArgumentException) {
            null
        }
        
        // Setting both a target aspect ratio and a target resolution is rejected.
        if (containsOutput != null) {
            val input = ImageOutputConfig.OPTION_TARGET_RESOLUTION
            val containsInput = try {
                config.retrieveOption(input)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (containsInput != null) {
                throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
            }
        }
        
        val normalizedIterationCount = ImageCaptureConfig.OPTION_BUFFER_FORMAT
        // Reading the buffer format as Int? lets an absent option fall through to the else branch.
        val imageFormat = try {
            config.retrieveOption(normalizedIterationCount)
        } catch (e: IllegalArgumentException) {
            null
        } as Int?
        if (imageFormat != null) {
            val captureBundle2 = ImageCaptureConfig.OPTION_CAPTURE_BUNDLE
            val containsCaptureBundle = try {
                config.retrieveOption(captureBundle2)
            } catch (e: IllegalArgumentException) {
                null
            }
            // With an explicit buffer format a capture bundle must be absent; otherwise
            // checkArgument throws IllegalArgumentException with this message.
            Preconditions.checkArgument(containsCaptureBundle == null, "Cannot set buffer format with CaptureProcessor defined.")
            // The buffer format is used unchanged as the input format.
            config.insertOption(ImageInputConfig.OPTION_INPUT_FORMAT, imageFormat)
        } else {
            val captureBundle = ImageCaptureConfig.OPTION_CAPTURE_BUNDLE
            val containsCaptureBundle2 = try {
                config.retrieveOption(captureBundle)
            } catch (e: IllegalArgumentException) {
                null
            }
            // Without a buffer format, the input format depends only on whether a capture bundle
            // is set.
            if (containsCaptureBundle2 != null) {
                config.insertOption(ImageInputConfig.OPTION_INPUT_FORMAT, 35)
            } else {
                config.insertOption(ImageInputConfig.OPTION_INPUT_FORMAT, 256)
            }
        }
        
        val value = OptionsBundle.from(config)
        val captureConfig = ImageCaptureConfig(value)
        
        // The use case's constructor is not public: the builder makes it from the same config.
        val imageCapture = builder.build()
        // The target resolution is read again after build, from the same mutable config.
        val containsInput2 = try {
            config.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION)
        } catch (e: IllegalArgumentException) {
            null
        }
        
        // A target resolution sets the crop aspect ratio of imageCapture. For example, 1920x1080 gives
        // 1920/1080, which is 16:9.
        val size = containsInput2 as Size?
        if (size != null) {
            val rational = Rational(size.width, size.height)
            imageCapture.setCropAspectRatio(rational)
        }
        
        val maxImagesKey = ImageCaptureConfig.OPTION_MAX_CAPTURE_STAGES
        // An unset maximum of capture stages counts as 2, and the value must be at least 1.
        val maxImages = try {
            config.retrieveOption(maxImagesKey)
        } catch (e: IllegalArgumentException) {
            2
        }

        // The cast throws ClassCastException if the stored value is not an Int.
        Preconditions.checkArgument((maxImages as Int) >= 1, "Maximum outstanding image count must be at least 1")
        
        val executor = CameraXExecutors.ioExecutor()
        // Without an IO executor in the config, CameraX's IO executor is used.
        val ioExecutor = try {
            config.retrieveOption(IoConfig.OPTION_IO_EXECUTOR)
        } catch (e: IllegalArgumentException) {
            executor
        }
        // checkNotNull throws NullPointerException with this message when the executor is null.
        Preconditions.checkNotNull(ioExecutor as Executor?, "The IO executor can't be null")
        
        val flashModeKey = ImageCaptureConfig.OPTION_FLASH_MODE
        // Only a flash mode that is present is validated; any value other than 0, 1 or 2 is
        // rejected.
        if (config.containsOption(flashModeKey)) {
            val flashMode = config.retrieveOption(flashModeKey) as Int
            if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                throw IllegalArgumentException("The flash mode is not allowed to set: $flashMode")
            }
        }
        
        // Stored only after every check has passed, so StartCameraTask binds this exact use case.
        receiver.imageCapture = imageCapture
        
        // The listener runs on the main thread once the provider future completes, and it binds
        // the use cases to the activity's lifecycle.
        processCameraProvider.addListener(
            StartCameraTask(processCameraProvider, receiver),
            ContextCompat.getMainExecutor(receiver)
        )
    }
}
