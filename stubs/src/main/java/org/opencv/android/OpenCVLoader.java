// Stand-in for org.opencv.android.OpenCVLoader of OpenCV for Android (not served): loads the native library of OpenCV for the JVM (org.bytedeco's opencv, whose jar carries the same org.opencv Java API).
package org.opencv.android;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.opencv_java;

public class OpenCVLoader {

    /** Loads OpenCV's native library (the machine's platform files of the opencv package); returns whether it loaded. */
    public static boolean initDebug() {
        try {
            Loader.load(opencv_java.class);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            return false;
        }
    }
}
