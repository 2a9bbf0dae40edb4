/*
 * Wraps a layout whose root is a MotionLayout and has no children worth keeping. bind() accepts a
 * root view and casts it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class MotionBinding implements ViewBinding {
    @NonNull
    public final MotionLayout rootView;

    public MotionBinding(@NonNull MotionLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MotionBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is rejected
        // explicitly here with "rootView" as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a MotionLayout. No child lookup is done, so
        // any content under it is accepted.
        return new MotionBinding((MotionLayout) rootView);
    }

}
