/* Stand-in for the device's camera (CameraX has no camera under Robolectric). */
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * The camera of a device these machines don't have: what stands in front of it is a scene kept
 * here (a plain picture unless a run points the camera at another with {@link #pointAt}), and
 * {@link #take()} takes a picture of it, as the camera's capture would. The start command's
 * {@code photo} (AppDriver.photo) hands that picture to the camera screen on top, the way its
 * capture callback does, as {@code scan} hands the QR scanner the code its camera reads.
 * <p>
 * For a screen that binds CameraX's use cases (the test shadows of ProcessCameraProvider,
 * ImageAnalysis and ImageCapture hand them here), the camera {@link #open}s: an analyser set on it
 * gets a frame of the scene every tenth of a second (the next once the last is closed), a capture
 * gets a picture of it, and its torch turns on and off.
 */
public final class StandInCamera
{
    private static Bitmap scene;

    private StandInCamera()
    {
    }

    /** Points the camera at [picture]: the next pictures taken show it. */
    public static synchronized void pointAt( Bitmap picture )
    {
        scene = picture;
    }

    private static boolean open;
    private static boolean torch;
    private static Executor analyserExecutor;
    private static ImageAnalysis.Analyzer analyser;
    private static boolean framePending;
    private static Thread frames;

    /** The camera as a bound screen gets it: its control turns the torch on and off. */
    private static final Camera CAMERA = new Camera()
    {
        @Override
        public CameraControl getCameraControl()
        {
            return CONTROL;
        }

        @Override
        public CameraInfo getCameraInfo()
        {
            throw new UnsupportedOperationException( "the stand-in camera tells nothing of itself" );
        }

        @Override
        public CameraConfig getExtendedConfig()
        {
            throw new UnsupportedOperationException( "the stand-in camera has no extended config" );
        }
    };

    private static final CameraControl CONTROL = new CameraControl()
    {
        @Override
        public ListenableFuture<Void> enableTorch( boolean on )
        {
            synchronized( StandInCamera.class )
            {
                torch = on;
            }
            return Futures.immediateFuture( null );
        }

        @Override
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering( FocusMeteringAction action )
        {
            return Futures.immediateFuture( FocusMeteringResult.emptyInstance() );
        }

        @Override
        public ListenableFuture<Void> cancelFocusAndMetering()
        {
            return Futures.immediateFuture( null );
        }

        @Override
        public ListenableFuture<Void> setZoomRatio( float ratio )
        {
            return Futures.immediateFuture( null );
        }

        @Override
        public ListenableFuture<Void> setLinearZoom( float zoom )
        {
            return Futures.immediateFuture( null );
        }

        @Override
        public ListenableFuture<Integer> setExposureCompensationIndex( int index )
        {
            return Futures.immediateFuture( index );
        }
    };

    /** A screen binds the camera: frames flow to its analyser, if it has one. */
    public static synchronized Camera open()
    {
        open = true;
        if( frames == null )
        {
            frames = new Thread( StandInCamera::runFrames, "stand-in camera" );
            frames.setDaemon( true );
            frames.start();
        }
        return CAMERA;
    }

    /** The screen unbinds the camera: no more frames, and the torch goes off. */
    public static synchronized void close()
    {
        open = false;
        torch = false;
    }

    /** Whether the torch is on. */
    public static synchronized boolean torch()
    {
        return torch;
    }

    /** Sets the analyser the frames go to (on [executor]); null clears it. */
    public static synchronized void analyse( Executor executor, ImageAnalysis.Analyzer analyzer )
    {
        analyserExecutor = executor;
        analyser = analyzer;
    }

    /** Takes a picture for a capture: [callback] gets it on [executor], as CameraX hands it. */
    public static void capture( Executor executor, ImageCapture.OnImageCapturedCallback callback )
    {
        Bitmap picture = take();
        executor.execute( () -> callback.onCaptureSuccess( new StandInImage( picture, () -> { } ) ) );
    }

    private static void runFrames()
    {
        while( true )
        {
            Executor executor;
            ImageAnalysis.Analyzer analyzer;
            synchronized( StandInCamera.class )
            {
                executor = open && !framePending ? analyserExecutor : null;
                analyzer = analyser;
                framePending |= executor != null && analyzer != null;
            }
            if( executor != null && analyzer != null )
            {
                StandInImage frame = new StandInImage( take(), StandInCamera::frameClosed );
                executor.execute( () -> analyzer.analyze( frame ) );
            }
            try
            {
                Thread.sleep( 100 );
            }
            catch( InterruptedException e )
            {
                return;
            }
        }
    }

    private static synchronized void frameClosed()
    {
        framePending = false;
    }

    /** A picture of the scene in front of the camera (a copy: the app may recycle it). */
    public static synchronized Bitmap take()
    {
        if( scene == null )
        {
            // A plain picture of one colour, as large as a small capture.
            scene = Bitmap.createBitmap( 640, 480, Bitmap.Config.ARGB_8888 );
            new Canvas( scene ).drawColor( Color.LTGRAY );
        }
        return scene.copy( Bitmap.Config.ARGB_8888, false );
    }
}
