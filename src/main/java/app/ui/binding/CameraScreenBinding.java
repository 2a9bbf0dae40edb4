/*
 * Gathers the views of a camera screen under a root ConstraintLayout: a CameraX PreviewView,
 * several image and text views, capture and switch buttons, a torch icon and a ConstraintLayout
 * Group. Every reference is fixed at construction, and getRoot exposes the root as the View to
 * display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class CameraScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final TextView countdownText;

    /**
     * The surface a CameraX Preview use case draws into; this class only holds the reference and
     * starts no camera.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView frameImage;

    @NonNull
    public final AppCompatImageView torchIcon;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling
     * controlsGroup shows or hides those views together; which views they are is set in the
     * layout, not here.
     */
    @NonNull
    public final Group controlsGroup;

    @NonNull
    public final ImageButton captureButton;

    @NonNull
    public final ImageButton switchButton;

    /**
     * Twelve positional parameters with repeated types (three ImageView-typed views counting
     * torchIcon, three TextViews, two ImageButtons), so a reordering among same-typed arguments
     * compiles and silently binds a field to the wrong view.
     */
    public CameraScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull ImageView overlayImage,
            @NonNull TextView countdownText, @NonNull PreviewView previewView,
            @NonNull TextView hintText, @NonNull TextView statusText, @NonNull ImageView frameImage,
            @NonNull AppCompatImageView torchIcon, @NonNull Group controlsGroup,
            @NonNull ImageButton captureButton, @NonNull ImageButton switchButton) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.overlayImage = overlayImage;
        this.countdownText = countdownText;
        this.previewView = previewView;
        this.hintText = hintText;
        this.statusText = statusText;
        this.frameImage = frameImage;
        this.torchIcon = torchIcon;
        this.controlsGroup = controlsGroup;
        this.captureButton = captureButton;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
