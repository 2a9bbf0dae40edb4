/*
 * Binds activity_scan: inflate builds the view tree and passes its root to bind, which looks up
 * thirteen ids under the root in a fixed order and stores eleven of the views it finds. The root
 * itself fills both rootView and scanDocumentLayout. A missing id throws a NullPointerException
 * that names the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.tetragonView.TetragonView;
import pl.express.traficar.R;

/** View binding for layout/activity_scan.xml. */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scanDocumentBackButton;

  @NonNull
  public final PreviewView scanDocumentCameraPreview;

  @NonNull
  public final ImageView scanDocumentConfirmButton;

  @NonNull
  public final ImageView scanDocumentCropImageView;

  @NonNull
  public final ImageView scanDocumentFrame;

  @NonNull
  public final TextView scanDocumentHint;

  /**
   * Never looked up in bind: it is given the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout scanDocumentLayout;

  @NonNull
  public final ImageView scanDocumentRetryButton;

  @NonNull
  public final TetragonView scanDocumentTetragonView;

  @NonNull
  public final ImageView scanDocumentToggleLightButton;

  @NonNull
  public final Group scanWorkaroundGroup;

  @NonNull
  public final ImageButton takePhotoButton;

  public ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scanDocumentBackButton,
      @NonNull PreviewView scanDocumentCameraPreview,
      @NonNull ImageView scanDocumentConfirmButton,
      @NonNull ImageView scanDocumentCropImageView,
      @NonNull ImageView scanDocumentFrame,
      @NonNull TextView scanDocumentHint,
      @NonNull ConstraintLayout scanDocumentLayout,
      @NonNull ImageView scanDocumentRetryButton,
      @NonNull TetragonView scanDocumentTetragonView,
      @NonNull ImageView scanDocumentToggleLightButton,
      @NonNull Group scanWorkaroundGroup,
      @NonNull ImageButton takePhotoButton) {
    this.rootView = rootView;
    this.scanDocumentBackButton = scanDocumentBackButton;
    this.scanDocumentCameraPreview = scanDocumentCameraPreview;
    this.scanDocumentConfirmButton = scanDocumentConfirmButton;
    this.scanDocumentCropImageView = scanDocumentCropImageView;
    this.scanDocumentFrame = scanDocumentFrame;
    this.scanDocumentHint = scanDocumentHint;
    this.scanDocumentLayout = scanDocumentLayout;
    this.scanDocumentRetryButton = scanDocumentRetryButton;
    this.scanDocumentTetragonView = scanDocumentTetragonView;
    this.scanDocumentToggleLightButton = scanDocumentToggleLightButton;
    this.scanWorkaroundGroup = scanWorkaroundGroup;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added to parent by hand, so bind always gets the
    // layout's root; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root even after it has been attached, so its lookups search only
    // this layout, not the parent's other children.
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set, so breaking out of this labeled block leaves id on the first
    // missing view for the message below; once one is missing, the ids after it are not checked.
    missingId: {
      id = R.id.scanDocumentBackButton;
      ImageView scanDocumentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentBackButton == null) {
        break missingId;
      }

      id = R.id.scanDocumentCameraPreview;
      // The declared type is cast at this assignment, so a view of another class under this id
      // throws ClassCastException here instead of failing the null check; the same holds for each
      // typed lookup.
      PreviewView scanDocumentCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentCameraPreview == null) {
        break missingId;
      }

      id = R.id.scanDocumentConfirmButton;
      ImageView scanDocumentConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentConfirmButton == null) {
        break missingId;
      }

      id = R.id.scanDocumentCropImageView;
      ImageView scanDocumentCropImageView = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentCropImageView == null) {
        break missingId;
      }

      id = R.id.scanDocumentFrame;
      ImageView scanDocumentFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentFrame == null) {
        break missingId;
      }

      id = R.id.scanDocumentHint;
      TextView scanDocumentHint = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentHint == null) {
        break missingId;
      }

      id = R.id.scanDocumentRetryButton;
      ImageView scanDocumentRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentRetryButton == null) {
        break missingId;
      }

      id = R.id.scanDocumentTetragonView;
      TetragonView scanDocumentTetragonView = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentTetragonView == null) {
        break missingId;
      }

      // scanDocumentTitleTextView, like scanDocumentWorkaround below, must exist under the root
      // but is kept in no field.
      id = R.id.scanDocumentTitleTextView;
      View scanDocumentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentTitleTextView == null) {
        break missingId;
      }

      id = R.id.scanDocumentToggleLightButton;
      ImageView scanDocumentToggleLightButton = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentToggleLightButton == null) {
        break missingId;
      }

      id = R.id.scanDocumentWorkaround;
      View scanDocumentWorkaround = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentWorkaround == null) {
        break missingId;
      }

      id = R.id.scanWorkaroundGroup;
      Group scanWorkaroundGroup = ViewBindings.findChildViewById(rootView, id);
      if (scanWorkaroundGroup == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ImageButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as scanDocumentLayout; both casts throw
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityScanBinding((ConstraintLayout) rootView, scanDocumentBackButton, scanDocumentCameraPreview, scanDocumentConfirmButton, scanDocumentCropImageView, scanDocumentFrame, scanDocumentHint, (ConstraintLayout) rootView, scanDocumentRetryButton, scanDocumentTetragonView, scanDocumentToggleLightButton, scanWorkaroundGroup, takePhotoButton);
    }
    // Reached only by a break above; getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
