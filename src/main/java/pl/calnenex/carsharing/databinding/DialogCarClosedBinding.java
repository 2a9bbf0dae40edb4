/*
 * Gives typed access to the car-closed dialog layout: a confirm button, a title and subtitle, a
 * close icon, and a rate-app section with two RateAppOptionView options, a title and a suggestion
 * text. inflate builds the layout unattached and passes its root to bind. bind checks ten children
 * in a fixed order and builds the binding only when every one is present. Otherwise it stops at
 * the first missing child and throws an exception with that id's resource name.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.rateAppOption.RateAppOptionView;
import pl.express.traficar.R;

public final class DialogCarClosedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton carClosedDialogBtn;

  @NonNull
  public final TextView carClosedSubtitleTv;

  @NonNull
  public final TextView carClosedTitleTv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout rateApp;

  @NonNull
  public final RateAppOptionView rateAppNegative;

  @NonNull
  public final RateAppOptionView rateAppPositive;

  @NonNull
  public final TextView rateAppSuggestion;

  @NonNull
  public final TextView rateAppTitle;

  public DialogCarClosedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton carClosedDialogBtn,
      @NonNull TextView carClosedSubtitleTv,
      @NonNull TextView carClosedTitleTv,
      @NonNull ImageView closeBtn,
      @NonNull LinearLayout rateApp,
      @NonNull RateAppOptionView rateAppNegative,
      @NonNull RateAppOptionView rateAppPositive,
      @NonNull TextView rateAppSuggestion,
      @NonNull TextView rateAppTitle) {
    this.rootView = rootView;
    this.carClosedDialogBtn = carClosedDialogBtn;
    this.carClosedSubtitleTv = carClosedSubtitleTv;
    this.carClosedTitleTv = carClosedTitleTv;
    this.closeBtn = closeBtn;
    this.rateApp = rateApp;
    this.rateAppNegative = rateAppNegative;
    this.rateAppPositive = rateAppPositive;
    this.rateAppSuggestion = rateAppSuggestion;
    this.rateAppTitle = rateAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only shapes its layout params. The next
    // step adds it when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_car_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarClosedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id naming the failed view. For example, if
    // carClosedDialogBtn is found but carClosedIv is not, the error names carClosedIv and the
    // rate-app views are never looked up.
    missingId: {
      id = R.id.carClosedDialogBtn;
      MaterialButton carClosedDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (carClosedDialogBtn == null) {
        break missingId;
      }

      // carClosedIv has to exist for bind to succeed, but no field keeps it.
      id = R.id.carClosedIv;
      ImageView check_carClosedIv = ViewBindings.findChildViewById(rootView, id);
      if (check_carClosedIv == null) {
        break missingId;
      }

      id = R.id.carClosedSubtitleTv;
      TextView carClosedSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carClosedSubtitleTv == null) {
        break missingId;
      }

      id = R.id.carClosedTitleTv;
      TextView carClosedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carClosedTitleTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.rateApp;
      LinearLayout rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      // rateAppNegative and rateAppPositive are resolved as RateAppOptionView, so a view with
      // either id that is not of that type breaks the typed assignment.
      id = R.id.rateAppNegative;
      RateAppOptionView rateAppNegative = ViewBindings.findChildViewById(rootView, id);
      if (rateAppNegative == null) {
        break missingId;
      }

      id = R.id.rateAppPositive;
      RateAppOptionView rateAppPositive = ViewBindings.findChildViewById(rootView, id);
      if (rateAppPositive == null) {
        break missingId;
      }

      id = R.id.rateAppSuggestion;
      TextView rateAppSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rateAppSuggestion == null) {
        break missingId;
      }

      id = R.id.rateAppTitle;
      TextView rateAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateAppTitle == null) {
        break missingId;
      }

      // Only nine of the ten checked views are passed on, because carClosedIv is left out. The
      // cast requires a ConstraintLayout root.
      return new DialogCarClosedBinding((ConstraintLayout) rootView, carClosedDialogBtn, carClosedSubtitleTv, carClosedTitleTv, closeBtn, rateApp, rateAppNegative, rateAppPositive, rateAppSuggestion, rateAppTitle);
    }
    // The message carries only the first missing id, since the block exits on the first failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
