/*
 * Binds the dialog_package_activation layout and keeps references to the hide button, rules link,
 * OK button and five text views. bind checks eleven child ids, in alphabetical order of their
 * entry names, and throws for the first missing one. Four of them, the info and logo images, the
 * price label and the title, must exist but are not kept as fields. The field hideBtn is looked up
 * under the id solleVikHideBtn.
 */
package binding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class DialogPackageActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton hideBtn;

  @NonNull
  public final TextView rulesAndTermsLink;

  @NonNull
  public final TextView solleVikDescriptionTv;

  @NonNull
  public final TextView solleVikInfoTv;

  @NonNull
  public final Button solleVikOkBtn;

  @NonNull
  public final TextView solleVikPriceValueTv;

  @NonNull
  public final TextView solleVikSubTitleTv;

  /**
   * Parameter order differs from field order: description comes before hideBtn and
   * rulesAndTermsLink comes last. Callers must match this order, not the field list.
   */
  public DialogPackageActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView solleVikDescriptionTv,
      @NonNull ImageButton hideBtn,
      @NonNull TextView solleVikInfoTv,
      @NonNull Button solleVikOkBtn,
      @NonNull TextView solleVikPriceValueTv,
      @NonNull TextView solleVikSubTitleTv,
      @NonNull TextView rulesAndTermsLink) {
    this.rootView = rootView;
    this.hideBtn = hideBtn;
    this.rulesAndTermsLink = rulesAndTermsLink;
    this.solleVikDescriptionTv = solleVikDescriptionTv;
    this.solleVikInfoTv = solleVikInfoTv;
    this.solleVikOkBtn = solleVikOkBtn;
    this.solleVikPriceValueTv = solleVikPriceValueTv;
    this.solleVikSubTitleTv = solleVikSubTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackageActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackageActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as what bind searches. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_package_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackageActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves id at the missing view. Example: if solleVikLogoIv is absent, the first
    // five lookups succeed and the error names solleVikLogoIv, even though no field keeps that
    // view.
    missingId: {
      id = R.id.rulesAndTermsLink;
      TextView rulesAndTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (rulesAndTermsLink == null) {
        break missingId;
      }

      id = R.id.solleVikDescriptionTv;
      TextView solleVikDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (solleVikDescriptionTv == null) {
        break missingId;
      }

      // The field name and the id differ, so code searching for the id will not find the field by
      // name.
      id = R.id.solleVikHideBtn;
      ImageButton hideBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideBtn == null) {
        break missingId;
      }

      // This view is only checked for presence. Removing it from the layout still makes bind
      // throw.
      id = R.id.solleVikInfoIv;
      ImageView check_solleVikInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (check_solleVikInfoIv == null) {
        break missingId;
      }

      id = R.id.solleVikInfoTv;
      TextView solleVikInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (solleVikInfoTv == null) {
        break missingId;
      }

      id = R.id.solleVikLogoIv;
      ImageView check_solleVikLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (check_solleVikLogoIv == null) {
        break missingId;
      }

      id = R.id.solleVikOkBtn;
      Button solleVikOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (solleVikOkBtn == null) {
        break missingId;
      }

      id = R.id.solleVikPriceTv;
      TextView check_solleVikPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (check_solleVikPriceTv == null) {
        break missingId;
      }

      id = R.id.solleVikPriceValueTv;
      TextView solleVikPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (solleVikPriceValueTv == null) {
        break missingId;
      }

      id = R.id.solleVikSubTitleTv;
      TextView solleVikSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (solleVikSubTitleTv == null) {
        break missingId;
      }

      // The title text view is checked like the others but is not stored, so code cannot set it
      // through this binding.
      id = R.id.solleVikTitleTv;
      TextView check_solleVikTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (check_solleVikTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all eleven lookups pass.
      return new DialogPackageActivationBinding((ConstraintLayout) rootView, solleVikDescriptionTv, hideBtn, solleVikInfoTv, solleVikOkBtn, solleVikPriceValueTv, solleVikSubTitleTv, rulesAndTermsLink);
    }
    // The id's entry name goes into the exception message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
