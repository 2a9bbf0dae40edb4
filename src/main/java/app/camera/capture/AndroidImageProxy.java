/*
 * Wraps an android.media.Image as an ImageProxy. The constructor wraps each of the image's planes
 * in a PlaneProxy once and builds a fixed ImageInfo from the image timestamp. Format, height,
 * width and close are forwarded to the image on every call. Most accessors are synchronized on the
 * proxy, but getImageInfo is not, since it only returns a final field.
 */
package app.camera.capture;

import android.media.Image;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.TagBundle;

import java.nio.ByteBuffer;

public
final class AndroidImageProxy implements ImageProxy {
    public final Image image;
    public final ImmutableImageInfo imageInfo;
    public final PlaneProxy[] planes;

    public
    AndroidImageProxy(Image image) {
        this.image = image;

        Image.Plane[] planes = image.getPlanes();
        // A null plane array leaves an empty array, so getPlanes does not return null.
        if (planes != null) {
            this.planes = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                this.planes[i] = new PlaneProxy(planes[i]);
            }
        } else {
            this.planes = new PlaneProxy[0];
        }

        // The info holds an empty tag bundle and the image timestamp read at construction, and
        // passes 0 as the third argument.
        imageInfo = new ImmutableImageInfo(TagBundle.emptyBundle(), image.getTimestamp(), 0);
    }

    @NonNull
    @Override
    public synchronized
    ImageProxy.PlaneProxy[] getPlanes() {
        return planes;
    }

    @Override
    public synchronized
    void close() {
        // Once the image is closed, its planes are no longer valid, so buffers from the plane
        // wrappers should not be read afterwards.
        image.close();
    }

    @Override
    public synchronized
    int getFormat() {
        return image.getFormat();
    }

    @Override
    public synchronized
    int getHeight() {
        return image.getHeight();
    }

    @Override
    public synchronized
    int getWidth() {
        return image.getWidth();
    }

    @NonNull
    @Override
    public
    ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public synchronized
    Image getImage() {
        return image;
    }

    public static final
    class PlaneProxy implements ImageProxy.PlaneProxy {
        public final Image.Plane plane;

        public
        PlaneProxy(Image.Plane plane) {
            this.plane = plane;
        }

        @NonNull
        public synchronized
        ByteBuffer getBuffer() {
            // The plane's buffer is fetched on each call rather than cached.
            return plane.getBuffer();
        }
    }
}
