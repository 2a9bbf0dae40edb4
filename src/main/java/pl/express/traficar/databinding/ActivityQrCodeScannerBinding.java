/*
 * Ties the QR scanner screen's layout to typed references, including a nested binding for the info
 * card. inflate builds R.layout.activity_qr_code_scanner and passes the root to bind, which checks
 * fourteen required children in order. bind wraps the info card view with
 * ViewQrScanInfoCardBinding.bind and reuses the root itself as qrScanLayout. The first missing
 * child stops bind with a NullPointerException naming its ID, so a returned binding has every
 * field filled. The binding only holds these references; it does not start the camera preview or
 * any animation.
 */
package pl.express.traficar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/activity_qr_code_scanner.xml. */
public final class ActivityQrCodeScannerBinding implements ViewBinding {
  /**
   * The root returned by getRoot, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with this ID is accepted; only a null lookup fails.
   */
  @NonNull
  public final View dimBackground;

  @NonNull
  public final FrameLayout mainQrSheetContainer;

  @NonNull
  public final ImageButton qrFlashButton;

  @NonNull
  public final MaterialButton qrInsertCodeBtn;

  /**
   * Both Lottie views are found by ID only; nothing here sets or plays an animation on them.
   */
  @NonNull
  public final LottieAnimationView qrLoadingIndicator;

  @NonNull
  public final LottieAnimationView qrScanAnimationView;

  @NonNull
  public final ImageButton qrScanCloseBtn;

  @NonNull
  public final TextView qrScanHeaderTextView;

  /**
   * A binding rather than a view. Its getRoot() is the card view found under qrScanInfoCardView,
   * cast to MaterialCardView by the nested bind.
   */
  @NonNull
  public final ViewQrScanInfoCardBinding qrScanInfoCardView;

  /**
   * The same object as rootView, since bind passes the cast root for both; no child with this ID
   * is searched for.
   */
  @NonNull
  public final ConstraintLayout qrScanLayout;

  @NonNull
  public final TextView qrScanOpeningCarSubtitle;

  @NonNull
  public final TextView qrScanOpeningCarTitle;

  @NonNull
  public final TextView qrScanTorchTooltip;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View scanFrame;

  /**
   * Takes the views and the nested binding as given and checks none of them.
   */
  public ActivityQrCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dimBackground,
      @NonNull FrameLayout mainQrSheetContainer,
      @NonNull ImageButton qrFlashButton,
      @NonNull MaterialButton qrInsertCodeBtn,
      @NonNull LottieAnimationView qrLoadingIndicator,
      @NonNull LottieAnimationView qrScanAnimationView,
      @NonNull ImageButton qrScanCloseBtn,
      @NonNull TextView qrScanHeaderTextView,
      @NonNull ViewQrScanInfoCardBinding qrScanInfoCardView,
      @NonNull ConstraintLayout qrScanLayout,
      @NonNull TextView qrScanOpeningCarSubtitle,
      @NonNull TextView qrScanOpeningCarTitle,
      @NonNull TextView qrScanTorchTooltip, @NonNull PreviewView previewView,
      @NonNull View scanFrame) {
    this.rootView = rootView;
    this.dimBackground = dimBackground;
    this.mainQrSheetContainer = mainQrSheetContainer;
    this.qrFlashButton = qrFlashButton;
    this.qrInsertCodeBtn = qrInsertCodeBtn;
    this.qrLoadingIndicator = qrLoadingIndicator;
    this.qrScanAnimationView = qrScanAnimationView;
    this.qrScanCloseBtn = qrScanCloseBtn;
    this.qrScanHeaderTextView = qrScanHeaderTextView;
    this.qrScanInfoCardView = qrScanInfoCardView;
    this.qrScanLayout = qrScanLayout;
    this.qrScanOpeningCarSubtitle = qrScanOpeningCarSubtitle;
    this.qrScanOpeningCarTitle = qrScanOpeningCarTitle;
    this.qrScanTorchTooltip = qrScanTorchTooltip;
    this.previewView = previewView;
    this.scanFrame = scanFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; after a break it holds the one that was missing.
    int id;
    missingId: {
      id = R.id.dimBackground;
      View dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.mainQrSheetContainer;
      FrameLayout mainQrSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainQrSheetContainer == null) {
        break missingId;
      }

      id = R.id.qrFlashButton;
      ImageButton qrFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (qrFlashButton == null) {
        break missingId;
      }

      id = R.id.qrInsertCodeBtn;
      MaterialButton qrInsertCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrInsertCodeBtn == null) {
        break missingId;
      }

      id = R.id.qrLoadingIndicator;
      LottieAnimationView qrLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (qrLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.qrScanAnimationView;
      LottieAnimationView qrScanAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (qrScanAnimationView == null) {
        break missingId;
      }

      id = R.id.qrScanCloseBtn;
      ImageButton qrScanCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrScanCloseBtn == null) {
        break missingId;
      }

      id = R.id.qrScanHeaderTextView;
      TextView qrScanHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (qrScanHeaderTextView == null) {
        break missingId;
      }

      id = R.id.qrScanInfoCardView;
      // Found as a plain View, because only the nested binding needs its exact type.
      View qrScanInfoCardViewView = ViewBindings.findChildViewById(rootView, id);
      if (qrScanInfoCardViewView == null) {
        break missingId;
      }
      // The nested bind casts this view to MaterialCardView, so a card of another class fails here
      // with a ClassCastException instead of the missing-view message. It runs before the
      // remaining lookups, so such a failure hides any later missing IDs.
      ViewQrScanInfoCardBinding binding_qrScanInfoCardView = ViewQrScanInfoCardBinding.bind(qrScanInfoCardViewView);

      id = R.id.qrScanOpeningCarSubtitle;
      TextView qrScanOpeningCarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (qrScanOpeningCarSubtitle == null) {
        break missingId;
      }

      id = R.id.qrScanOpeningCarTitle;
      TextView qrScanOpeningCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrScanOpeningCarTitle == null) {
        break missingId;
      }

      id = R.id.qrScanTorchTooltip;
      TextView qrScanTorchTooltip = ViewBindings.findChildViewById(rootView, id);
      if (qrScanTorchTooltip == null) {
        break missingId;
      }

      // The CameraX view found here is only stored; nothing in this binding connects a camera to
      // it.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanFrame;
      View scanFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanFrame == null) {
        break missingId;
      }

      // rootView fills both the root slot and the qrScanLayout slot.
      return new ActivityQrCodeScannerBinding((ConstraintLayout) rootView, dimBackground, mainQrSheetContainer, qrFlashButton, qrInsertCodeBtn, qrLoadingIndicator, qrScanAnimationView, qrScanCloseBtn, qrScanHeaderTextView, binding_qrScanInfoCardView, (ConstraintLayout) rootView, qrScanOpeningCarSubtitle, qrScanOpeningCarTitle, qrScanTorchTooltip, previewView, scanFrame);
    }
    // Reached only through a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
