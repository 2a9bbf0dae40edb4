/*
 * Wraps the dialog_refueling_pin_error layout in typed references to description and subtitle
 * texts and three MaterialButtons. Every view bind looks up is also stored, five in all, so each
 * field matches one required ID. A complete layout yields the holder, and the first absent ID
 * raises a NullPointerException carrying its resource name.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

public final class DialogRefuelingPinErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView refuelingPinErrorDescriptionTv;

  @NonNull
  public final MaterialButton refuelingPinErrorDialogCancelBtn;

  @NonNull
  public final MaterialButton refuelingPinErrorDialogOkBtn;

  /**
   * Typed as MaterialButton, like the two fields above it; any other view class at this ID makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton refuelingPinErrorDialogPhoneIv;

  @NonNull
  public final TextView refuelingPinErrorSubTitleTv;

  public DialogRefuelingPinErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView refuelingPinErrorDescriptionTv,
      @NonNull MaterialButton refuelingPinErrorDialogCancelBtn,
      @NonNull MaterialButton refuelingPinErrorDialogOkBtn,
      @NonNull MaterialButton refuelingPinErrorDialogPhoneIv,
      @NonNull TextView refuelingPinErrorSubTitleTv) {
    this.rootView = rootView;
    this.refuelingPinErrorDescriptionTv = refuelingPinErrorDescriptionTv;
    this.refuelingPinErrorDialogCancelBtn = refuelingPinErrorDialogCancelBtn;
    this.refuelingPinErrorDialogOkBtn = refuelingPinErrorDialogOkBtn;
    this.refuelingPinErrorDialogPhoneIv = refuelingPinErrorDialogPhoneIv;
    this.refuelingPinErrorSubTitleTv = refuelingPinErrorSubTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuelingPinErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuelingPinErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refueling_pin_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuelingPinErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and id tracks the current one. If two views were missing, only
    // the first would be reported; refuelingPinErrorDescriptionTv is checked before the buttons.
    missingId: {
      id = R.id.refuelingPinErrorDescriptionTv;
      TextView refuelingPinErrorDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPinErrorDescriptionTv == null) {
        break missingId;
      }

      id = R.id.refuelingPinErrorDialogCancelBtn;
      MaterialButton refuelingPinErrorDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPinErrorDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.refuelingPinErrorDialogOkBtn;
      MaterialButton refuelingPinErrorDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPinErrorDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.refuelingPinErrorDialogPhoneIv;
      MaterialButton refuelingPinErrorDialogPhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPinErrorDialogPhoneIv == null) {
        break missingId;
      }

      id = R.id.refuelingPinErrorSubTitleTv;
      TextView refuelingPinErrorSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPinErrorSubTitleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast requires a ConstraintLayout root
      // element.
      return new DialogRefuelingPinErrorBinding((ConstraintLayout) rootView, refuelingPinErrorDescriptionTv, refuelingPinErrorDialogCancelBtn, refuelingPinErrorDialogOkBtn, refuelingPinErrorDialogPhoneIv, refuelingPinErrorSubTitleTv);
    }
    // Turns the numeric ID into its package:id/name string, so the exception names the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
