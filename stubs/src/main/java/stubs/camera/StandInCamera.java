/* Stand-in for the device's camera (CameraX has no camera under Robolectric). */
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * The camera of a device these machines don't have: what stands in front of it is a scene kept
 * here (a plain picture unless a run points the camera at another with {@link #pointAt}), and
 * {@link #take()} takes a picture of it, as the camera's capture would. The start command's
 * {@code photo} (AppDriver.photo) hands that picture to the camera screen on top, the way its
 * capture callback does, as {@code scan} hands the QR scanner the code its camera reads.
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
