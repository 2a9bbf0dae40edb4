/* Stand-in for a picture of the device's camera as CameraX hands it (an ImageProxy). */
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * A picture the stand-in camera took, as CameraX hands one to an analyser or a capture callback:
 * a JPEG in one plane, upright (rotation 0). {@link #close()} runs the camera's own release.
 */
final class StandInImage implements ImageProxy, ImageInfo, ImageProxy.PlaneProxy
{
    private final byte[] jpeg;
    private final int width;
    private final int height;
    private final long timestamp = System.nanoTime();
    private final Runnable onClose;
    private Rect cropRect;

    StandInImage( Bitmap picture, Runnable onClose )
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress( Bitmap.CompressFormat.JPEG, 95, out );
        this.jpeg = out.toByteArray();
        this.width = picture.getWidth();
        this.height = picture.getHeight();
        this.cropRect = new Rect( 0, 0, width, height );
        this.onClose = onClose;
    }

    @Override
    public void close()
    {
        onClose.run();
    }

    @Override
    public Rect getCropRect()
    {
        return cropRect;
    }

    @Override
    public void setCropRect( Rect rect )
    {
        cropRect = rect == null ? new Rect( 0, 0, width, height ) : rect;
    }

    @Override
    public int getFormat()
    {
        // Every picture comes as a JPEG in one plane, even the frames an analyser gets, where
        // CameraX's ImageAnalysis hands YUV_420_888 images with three planes by default.
        return ImageFormat.JPEG;
    }

    @Override
    public int getWidth()
    {
        return width;
    }

    @Override
    public int getHeight()
    {
        return height;
    }

    @Override
    public PlaneProxy[] getPlanes()
    {
        return new PlaneProxy[] { this };
    }

    @Override
    public ImageInfo getImageInfo()
    {
        return this;
    }

    /** No platform image behind it. */
    @Override
    public Image getImage()
    {
        return null;
    }

    @Override
    public int getRowStride()
    {
        return 0;
    }

    @Override
    public int getPixelStride()
    {
        return 0;
    }

    @Override
    public ByteBuffer getBuffer()
    {
        return ByteBuffer.wrap( jpeg );
    }

    @Override
    public TagBundle getTagBundle()
    {
        return TagBundle.emptyBundle();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public int getRotationDegrees()
    {
        return 0;
    }

    @Override
    public void populateExifData( ExifData.Builder builder )
    {
        builder.setImageWidth( width ).setImageHeight( height );
    }
}
