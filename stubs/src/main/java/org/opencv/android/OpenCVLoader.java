// Stand-in for org.opencv.android.OpenCVLoader of OpenCV for Android (not served): no native library loads on this host.
package org.opencv.android;

public class OpenCVLoader {

    /** Loads OpenCV's native library from the app; returns whether it loaded. */
    public static boolean initDebug() {
        try {
            System.loadLibrary("opencv_java4");
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            return false;
        }
    }
}
