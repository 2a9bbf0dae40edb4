/*
 * Ties the camera screen's layout to typed references. inflate builds the view tree from
 * R.layout.activity_camera and hands its root to bind, which looks up eleven required children by
 * ID and stores them, with the root, in final fields. A caller either inflates a fresh tree or
 * binds one it already has, and both paths end in bind, so the checks run once per binding. If any
 * child is missing, bind throws a NullPointerException naming that ID, so no half-filled binding
 * comes out. The object holds view references only and keeps no other state.
 */
package pl.express.traficar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/activity_camera.xml. */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached only through getRoot. bind casts the given view to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final. When the binding comes from bind, each one holds a view that was
   * actually found.
   */
  @NonNull
  public final ImageButton cameraCloseBtn;

  @NonNull
  public final ImageButton cameraFlashButton;

  @NonNull
  public final TextView cameraHeaderTextView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView documentTooltip;

  @NonNull
  public final ImageView guidelineImage;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout lastImagePreview;

  @NonNull
  public final ImageButton pickPhotoFromGalleryButton;

  @NonNull
  public final ImageButton takePhotoButton;

  @NonNull
  public final PreviewView previewView;

  /**
   * Stores the given views as they are and does no lookup. A caller other than bind must pass
   * views that match the layout itself.
   */
  public ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cameraCloseBtn,
      @NonNull ImageButton cameraFlashButton,
      @NonNull TextView cameraHeaderTextView,
      @NonNull TextView count,
      @NonNull TextView documentTooltip,
      @NonNull ImageView guidelineImage,
      @NonNull AppCompatImageView icon,
      @NonNull FrameLayout lastImagePreview,
      @NonNull ImageButton pickPhotoFromGalleryButton,
      @NonNull ImageButton takePhotoButton, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.cameraCloseBtn = cameraCloseBtn;
    this.cameraFlashButton = cameraFlashButton;
    this.cameraHeaderTextView = cameraHeaderTextView;
    this.count = count;
    this.documentTooltip = documentTooltip;
    this.guidelineImage = guidelineImage;
    this.icon = icon;
    this.lastImagePreview = lastImagePreview;
    this.pickPhotoFromGalleryButton = pickPhotoFromGalleryButton;
    this.takePhotoButton = takePhotoButton;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no parent layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the view returned here is the layout's own
    // root and not the parent, which is what bind needs. The parent still supplies layout params.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that came back null.
    // For example, if only takePhotoButton is absent, the first nine lookups succeed and id is
    // R.id.takePhotoButton when the block is left.
    int id;
    // The labeled block has two exits: a return of a complete binding, or a break that falls
    // through to the throw below.
    missingId: {
      id = R.id.cameraCloseBtn;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type, so a view of a different class with this ID fails with a
      // ClassCastException rather than returning null.
      ImageButton cameraCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraCloseBtn == null) {
        break missingId;
      }

      id = R.id.cameraFlashButton;
      ImageButton cameraFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlashButton == null) {
        break missingId;
      }

      id = R.id.cameraHeaderTextView;
      TextView cameraHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (cameraHeaderTextView == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.documentTooltip;
      TextView documentTooltip = ViewBindings.findChildViewById(rootView, id);
      if (documentTooltip == null) {
        break missingId;
      }

      id = R.id.guidelineImage;
      ImageView guidelineImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImage == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lastImagePreview;
      FrameLayout lastImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (lastImagePreview == null) {
        break missingId;
      }

      id = R.id.pickPhotoFromGalleryButton;
      ImageButton pickPhotoFromGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (pickPhotoFromGalleryButton == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ImageButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraCloseBtn, cameraFlashButton, cameraHeaderTextView, count, documentTooltip, guidelineImage, icon, lastImagePreview, pickPhotoFromGalleryButton, takePhotoButton, previewView);
    }
    // Reached only through a break. It turns the numeric ID into its resource name for the
    // message, so the name lookup costs nothing when every view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
