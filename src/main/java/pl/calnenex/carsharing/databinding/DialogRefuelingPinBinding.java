/*
 * Wraps the dialog_refueling_pin layout in typed references to a loading indicator, odometer and
 * registration value texts, two Groups, an OK button, a hide button, an OtpView and two PIN texts.
 * bind looks up sixteen IDs in a fixed order and keeps ten of them as fields; the other six are
 * checked for presence only. Any missing ID stops the lookup and throws with that ID's resource
 * name, so the layout and this list must change together.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import pl.calnenex.carsharing.util.views.OtpView;
import pl.express.traficar.R;

public final class DialogRefuelingPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator carRentalLoadingPb;

  @NonNull
  public final TextView odometerValue;

  /**
   * A ConstraintLayout Group sets visibility on all the views it references, so toggling this
   * group and pinGeneratedGroup switches whole sets of views at once.
   */
  @NonNull
  public final Group pinGenerateGroup;

  @NonNull
  public final Group pinGeneratedGroup;

  @NonNull
  public final Button refuelingPinDialogOkBtn;

  @NonNull
  public final ImageButton refuelingPinHideBtn;

  /**
   * The binding only requires that the view under this ID is an OtpView or a subclass of it.
   */
  @NonNull
  public final OtpView refuelingPinOtp;

  @NonNull
  public final TextView refuelingPinSubTitleTv;

  @NonNull
  public final TextView refuelingPinTv;

  @NonNull
  public final TextView regNumberValue;

  /**
   * Arguments follow the field order; the six check-only views have no parameter.
   */
  public DialogRefuelingPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator carRentalLoadingPb,
      @NonNull TextView odometerValue,
      @NonNull Group pinGenerateGroup,
      @NonNull Group pinGeneratedGroup,
      @NonNull Button refuelingPinDialogOkBtn,
      @NonNull ImageButton refuelingPinHideBtn,
      @NonNull OtpView refuelingPinOtp,
      @NonNull TextView refuelingPinSubTitleTv,
      @NonNull TextView refuelingPinTv,
      @NonNull TextView regNumberValue) {
    this.rootView = rootView;
    this.carRentalLoadingPb = carRentalLoadingPb;
    this.odometerValue = odometerValue;
    this.pinGenerateGroup = pinGenerateGroup;
    this.pinGeneratedGroup = pinGeneratedGroup;
    this.refuelingPinDialogOkBtn = refuelingPinDialogOkBtn;
    this.refuelingPinHideBtn = refuelingPinHideBtn;
    this.refuelingPinOtp = refuelingPinOtp;
    this.refuelingPinSubTitleTv = refuelingPinSubTitleTv;
    this.refuelingPinTv = refuelingPinTv;
    this.regNumberValue = regNumberValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuelingPinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a parent, and the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuelingPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. On request it is attached
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_refueling_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuelingPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so the failure path after the block knows which ID broke the
    // chain. For a layout lacking odometerTitle, the first two checks pass and the third breaks
    // with id = R.id.odometerTitle.
    missingId: {
      id = R.id.carRentalLoadingPb;
      CircularProgressIndicator carRentalLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (carRentalLoadingPb == null) {
        break missingId;
      }

      // check_ views such as infoText must exist but are not kept. Removing one from the layout
      // makes bind throw even though nothing reads it.
      id = R.id.infoText;
      TextView check_infoText = ViewBindings.findChildViewById(rootView, id);
      if (check_infoText == null) {
        break missingId;
      }

      id = R.id.odometerTitle;
      TextView check_odometerTitle = ViewBindings.findChildViewById(rootView, id);
      if (check_odometerTitle == null) {
        break missingId;
      }

      id = R.id.odometerValue;
      TextView odometerValue = ViewBindings.findChildViewById(rootView, id);
      if (odometerValue == null) {
        break missingId;
      }

      id = R.id.pinGenerateGroup;
      // Assigning the result to a Group means a view of another class with this ID fails here with
      // ClassCastException.
      Group pinGenerateGroup = ViewBindings.findChildViewById(rootView, id);
      if (pinGenerateGroup == null) {
        break missingId;
      }

      id = R.id.pinGeneratedGroup;
      Group pinGeneratedGroup = ViewBindings.findChildViewById(rootView, id);
      if (pinGeneratedGroup == null) {
        break missingId;
      }

      id = R.id.refuelingDescriptionTv;
      TextView check_refuelingDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (check_refuelingDescriptionTv == null) {
        break missingId;
      }

      id = R.id.refuelingPinDialogLogoIv;
      ImageView check_refuelingPinDialogLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (check_refuelingPinDialogLogoIv == null) {
        break missingId;
      }

      id = R.id.refuelingPinDialogOkBtn;
      Button refuelingPinDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPinDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.refuelingPinDialogTitleTv;
      TextView check_refuelingPinDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (check_refuelingPinDialogTitleTv == null) {
        break missingId;
      }

      id = R.id.refuelingPinHideBtn;
      ImageButton refuelingPinHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPinHideBtn == null) {
        break missingId;
      }

      id = R.id.refuelingPinOtp;
      OtpView refuelingPinOtp = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPinOtp == null) {
        break missingId;
      }

      id = R.id.refuelingPinSubTitleTv;
      TextView refuelingPinSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPinSubTitleTv == null) {
        break missingId;
      }

      id = R.id.refuelingPinTv;
      TextView refuelingPinTv = ViewBindings.findChildViewById(rootView, id);
      if (refuelingPinTv == null) {
        break missingId;
      }

      id = R.id.regNumberTitle;
      TextView check_regNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (check_regNumberTitle == null) {
        break missingId;
      }

      id = R.id.regNumberValue;
      TextView regNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (regNumberValue == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Other root types throw
      // ClassCastException, even after all sixteen lookups passed.
      return new DialogRefuelingPinBinding((ConstraintLayout) rootView, carRentalLoadingPb, odometerValue, pinGenerateGroup, pinGeneratedGroup, refuelingPinDialogOkBtn, refuelingPinHideBtn, refuelingPinOtp, refuelingPinSubTitleTv, refuelingPinTv, regNumberValue);
    }
    // getResourceName returns package:id/name, giving a message that ends in, for example,
    // id/refuelingPinOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
