package app.photo2

import android.util.Rational
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import pl.calnenex.carsharing.ui.camera.CameraActivity
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import x.e1_2
import x.n0_2
import x.p0_2
import x.q0_2
import x.u0_2
import androidx.core.content.ContextCompat

/**
 * Creates the capture executor and builds the image-capture use case, rejecting invalid option
 * combinations. The camera is bound once the provider is ready.
 */
class CameraStartFunction(
    private val receiver: CameraActivity
) : Function0<Unit> {
    override fun invoke() {
        val singleThreadExecutor = Executors.newSingleThreadExecutor()
        receiver.executor = singleThreadExecutor
        
        val processCameraProvider = ProcessCameraProvider.getInstance(receiver)
        
        val builder = ImageCapture.Builder()
        val config = builder.a
        config.C(n0_2.t, 1)
        
        val collection = LinkedHashSet<u0_2>()
        val option = u0_2()
        option.a = 1
        collection.add(option)
        
        // Options that are not set yield null
        val output = q0_2.g
        val containsOutput = try {
            config.h(output)
        } catch (e: IllegalArgumentException) {
            null
        }
        
        // Setting both q0_2.g and q0_2.i is rejected.
        if (containsOutput != null) {
            val input = q0_2.i
            val containsInput = try {
                config.h(input)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (containsInput != null) {
                throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
            }
        }
        
        val normalizedIterationCount = n0_2.x_3
        val imageFormat = try {
            config.h(normalizedIterationCount)
        } catch (e: IllegalArgumentException) {
            null
        } as Int?
        if (imageFormat != null) {
            val captureBundle2 = n0_2.w
            val containsCaptureBundle = try {
                config.h(captureBundle2)
            } catch (e: IllegalArgumentException) {
                null
            }
            d4.g_2.b(containsCaptureBundle == null, "Cannot set buffer format with CaptureProcessor defined.")
            config.C(p0_2.f, imageFormat)
        } else {
            val captureBundle = n0_2.w
            val containsCaptureBundle2 = try {
                config.h(captureBundle)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (containsCaptureBundle2 != null) {
                config.C(p0_2.f, 35)
            } else {
                config.C(p0_2.f, 256)
            }
        }
        
        val value = e1_2.z(config)
        val captureConfig = n0_2(value)
        
        val imageCapture = ImageCapture(captureConfig)
        val containsInput2 = try {
            config.h(q0_2.i)
        } catch (e: IllegalArgumentException) {
            null
        }
        
        // A size in q0_2.i sets the ratio on imageCapture.s. For example, 1920x1080 gives
        // 1920/1080, which is 16:9.
        val size = containsInput2 as Size?
        if (size != null) {
            val rational = Rational(size.width, size.height)
            imageCapture.s = rational
        }
        
        val maxImagesKey = n0_2.y
        // An unset n0_2.y counts as 2, and the value must be at least 1.
        val maxImages = try {
            config.h(maxImagesKey)
        } catch (e: IllegalArgumentException) {
            2
        }

        d4.g_2.b((maxImages as Int) >= 1, "Maximum outstanding image count must be at least 1")
        
        val executor = z.a_2.c()
        // Without an IO executor in the config, the result of z.a_2.c() is used.
        val ioExecutor = try {
            config.h(b0.f_2.a)
        } catch (e: IllegalArgumentException) {
            executor
        }
        d4.g_2.e(ioExecutor as Executor?, "The IO executor can't be null")
        
        val flashModeKey = n0_2.u
        // Only flash modes 0, 1 and 2 are accepted; any other value throws.
        if (config.s.containsKey(flashModeKey)) {
            val flashMode = config.h(flashModeKey) as Int
            if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                throw IllegalArgumentException("The flash mode is not allowed to set: $flashMode")
            }
        }
        
        // Must be stored before the listener runs, because StartCameraTask binds
        // activity.imageCapture.
        receiver.imageCapture = imageCapture
        
        // StartCameraTask runs on the main thread once the provider future completes.
        processCameraProvider.addListener(
            StartCameraTask(processCameraProvider, receiver),
            ContextCompat.getMainExecutor(receiver)
        )
    }
}
