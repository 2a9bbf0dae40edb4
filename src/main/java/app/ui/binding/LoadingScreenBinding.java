/*
 * Holds a ConstraintLayout root, a button and a Material circular progress indicator for a loading
 * screen. The constructor stores the views as given, and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /**
     * The Material progress view. Showing, hiding or driving its progress is done on this
     * reference by the caller.
     */
    @NonNull
    public final CircularProgressIndicator progress;

    public LoadingScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull CircularProgressIndicator progress) {
        this.rootView = rootView;
        this.button = button;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
