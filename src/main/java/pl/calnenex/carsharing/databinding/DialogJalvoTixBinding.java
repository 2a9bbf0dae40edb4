/*
 * Binds the dialog_refueling_unavailable layout to DialogJalvoTixBinding, exposing two TextViews
 * and two buttons under a ConstraintLayout root. The field names do not repeat the layout ids:
 * bind ties each id to a field by position. It keeps a logo ImageView and the
 * jalvoTixDialogTitleTv TextView only as presence checks. The constructor takes titleText first,
 * unlike the field order, so argument position is what links each view to its field.
 */
package pl.calnenex.carsharing.databinding;

import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

public final class DialogJalvoTixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * button holds the view with id jalvoTixDialogOkBtn.
   */
  @NonNull
  public final Button button;

  /**
   * materialButton holds the view with id jalvoTixDialogPhoneIv, looked up as a MaterialButton.
   */
  @NonNull
  public final MaterialButton materialButton;

  /**
   * subtitleText holds the view with id jalvoTixSubTitleTv.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * titleText holds jalvoTixDescriptionTv, not jalvoTixDialogTitleTv, which bind only checks for
   * presence.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order: titleText, then button, materialButton and
   * subtitleText. Callers must follow this order.
   */
  public DialogJalvoTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull Button button,
      @NonNull MaterialButton materialButton,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.materialButton = materialButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJalvoTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJalvoTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is dialog_refueling_unavailable, so every id bind looks up must
    // exist in that resource.
    View root = inflater.inflate(R.layout.dialog_refueling_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJalvoTixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so the first missing one of the six is the one
      // reported.
      id = R.id.jalvoTixDescriptionTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.jalvoTixDialogLogoIv;
      ImageView check_jalvoTixDialogLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (check_jalvoTixDialogLogoIv == null) {
        break missingId;
      }

      id = R.id.jalvoTixDialogOkBtn;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.jalvoTixDialogPhoneIv;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.jalvoTixDialogTitleTv;
      TextView check_jalvoTixDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (check_jalvoTixDialogTitleTv == null) {
        break missingId;
      }

      id = R.id.jalvoTixSubTitleTv;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, starting with titleText. The two TextViews would
      // compile in either slot, so swapping them would silently exchange which text each field
      // shows.
      return new DialogJalvoTixBinding((ConstraintLayout) rootView, titleText, button, materialButton, subtitleText);
    }
    // Reached only when a lookup breaks out; id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
