/*
 * Binds the fragment_premium_car_info layout, whose root is a CoordinatorLayout, into thirteen
 * typed fields. inflate builds the tree and passes its root to bind. bind looks up twenty-two
 * child ids, of which nine are only checked for presence and then dropped, so those views are
 * required in the layout even though no field exposes them. The first id that resolves to no view
 * aborts binding with a NullPointerException naming it. Otherwise the constructor stores the
 * thirteen kept views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/fragment_premium_car_info.xml. */
public final class PremiumCarInfoBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actualKmRequirementsTv;

  @NonNull
  public final TextView actualScoreRequirementsTv;

  /**
   * A ConstraintLayout found under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button premiumActionButton;

  /**
   * Both action buttons are required children; bind fails if either id is absent.
   */
  @NonNull
  public final Button premiumActionButtonBlocked;

  @NonNull
  public final ImageView selraLixDistanceRequirementsIv;

  @NonNull
  public final ImageView selraLixIv;

  @NonNull
  public final TextView selraLixRegulationsTv;

  @NonNull
  public final ImageView selraLixScoreRequirementsIv;

  @NonNull
  public final TextView selraLixTitleTv;

  @NonNull
  public final TextView regulationsButton;

  @NonNull
  public final TextView totalDistanceTravelledTv;

  @NonNull
  public final TextView totalScoreTv;

  /**
   * Parameter order follows the field declarations, not bind's lookup order. regulationsButton,
   * for example, is looked up eighth but passed twelfth, so any change must keep the call and the
   * signature aligned by position.
   */
  public PremiumCarInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actualKmRequirementsTv,
      @NonNull TextView actualScoreRequirementsTv,
      @NonNull ConstraintLayout layout,
      @NonNull Button premiumActionButton,
      @NonNull Button premiumActionButtonBlocked,
      @NonNull ImageView selraLixDistanceRequirementsIv,
      @NonNull ImageView selraLixIv,
      @NonNull TextView selraLixRegulationsTv,
      @NonNull ImageView selraLixScoreRequirementsIv,
      @NonNull TextView selraLixTitleTv,
      @NonNull TextView regulationsButton,
      @NonNull TextView totalDistanceTravelledTv,
      @NonNull TextView totalScoreTv) {
    this.rootView = rootView;
    this.actualKmRequirementsTv = actualKmRequirementsTv;
    this.actualScoreRequirementsTv = actualScoreRequirementsTv;
    this.layout = layout;
    this.premiumActionButton = premiumActionButton;
    this.premiumActionButtonBlocked = premiumActionButtonBlocked;
    this.selraLixDistanceRequirementsIv = selraLixDistanceRequirementsIv;
    this.selraLixIv = selraLixIv;
    this.selraLixRegulationsTv = selraLixRegulationsTv;
    this.selraLixScoreRequirementsIv = selraLixScoreRequirementsIv;
    this.selraLixTitleTv = selraLixTitleTv;
    this.regulationsButton = regulationsButton;
    this.totalDistanceTravelledTv = totalDistanceTravelledTv;
    this.totalScoreTv = totalScoreTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the inflated CoordinatorLayout because attaching is done separately;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumCarInfoBinding bind(@NonNull View rootView) {
    int id;
    // Ids are looked up in alphabetical order of their names, kept and discarded views alike. Each
    // lookup sets id first, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.actualKmRequirementsTv;
      TextView actualKmRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (actualKmRequirementsTv == null) {
        break missingId;
      }

      id = R.id.actualScoreRequirementsTv;
      TextView actualScoreRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (actualScoreRequirementsTv == null) {
        break missingId;
      }

      // Found only to confirm it exists; the result is a plain View and is not stored, so the
      // layout may change this view's class but not drop its id.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.kmRequirementsTv;
      View kmRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (kmRequirementsTv == null) {
        break missingId;
      }

      // This id is read from a library's R class rather than the app's own R used for every other
      // lookup here.
      id = com.appsflyer.R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.premiumActionButton;
      Button premiumActionButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumActionButton == null) {
        break missingId;
      }

      id = R.id.premiumActionButtonBlocked;
      Button premiumActionButtonBlocked = ViewBindings.findChildViewById(rootView, id);
      if (premiumActionButtonBlocked == null) {
        break missingId;
      }

      id = R.id.regulationsButton;
      TextView regulationsButton = ViewBindings.findChildViewById(rootView, id);
      if (regulationsButton == null) {
        break missingId;
      }

      // Another presence-only check, like background and kmRequirementsTv above; the view is not
      // kept.
      id = R.id.scoreRequirementsIv;
      View scoreRequirementsIv = ViewBindings.findChildViewById(rootView, id);
      if (scoreRequirementsIv == null) {
        break missingId;
      }

      id = R.id.selraLixDistanceRequirementsBg;
      View selraLixDistanceRequirementsBg = ViewBindings.findChildViewById(rootView, id);
      if (selraLixDistanceRequirementsBg == null) {
        break missingId;
      }

      id = R.id.selraLixDistanceRequirementsIv;
      ImageView selraLixDistanceRequirementsIv = ViewBindings.findChildViewById(rootView, id);
      if (selraLixDistanceRequirementsIv == null) {
        break missingId;
      }

      id = R.id.selraLixIv;
      ImageView selraLixIv = ViewBindings.findChildViewById(rootView, id);
      if (selraLixIv == null) {
        break missingId;
      }

      id = R.id.selraLixProgramDescriptionTv;
      View selraLixProgramDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (selraLixProgramDescriptionTv == null) {
        break missingId;
      }

      id = R.id.selraLixProgramTitleTv;
      View selraLixProgramTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selraLixProgramTitleTv == null) {
        break missingId;
      }

      id = R.id.selraLixRegulationsTv;
      TextView selraLixRegulationsTv = ViewBindings.findChildViewById(rootView, id);
      if (selraLixRegulationsTv == null) {
        break missingId;
      }

      id = R.id.selraLixRequirementsTv;
      View selraLixRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (selraLixRequirementsTv == null) {
        break missingId;
      }

      id = R.id.selraLixScoreRequirementsBg;
      View selraLixScoreRequirementsBg = ViewBindings.findChildViewById(rootView, id);
      if (selraLixScoreRequirementsBg == null) {
        break missingId;
      }

      id = R.id.selraLixScoreRequirementsIv;
      ImageView selraLixScoreRequirementsIv = ViewBindings.findChildViewById(rootView, id);
      if (selraLixScoreRequirementsIv == null) {
        break missingId;
      }

      id = R.id.selraLixSubTitleTv;
      View selraLixSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selraLixSubTitleTv == null) {
        break missingId;
      }

      id = R.id.selraLixTitleTv;
      TextView selraLixTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selraLixTitleTv == null) {
        break missingId;
      }

      id = R.id.totalDistanceTravelledTv;
      TextView totalDistanceTravelledTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceTravelledTv == null) {
        break missingId;
      }

      id = R.id.totalScoreTv;
      TextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root. The thirteen kept views are passed in field
      // order, and the nine presence-only views are left out.
      return new PremiumCarInfoBinding((CoordinatorLayout) rootView, actualKmRequirementsTv, actualScoreRequirementsTv, layout, premiumActionButton, premiumActionButtonBlocked, selraLixDistanceRequirementsIv, selraLixIv, selraLixRegulationsTv, selraLixScoreRequirementsIv, selraLixTitleTv, regulationsButton, totalDistanceTravelledTv, totalScoreTv);
    }
    // With, say, only selraLixTitleTv absent, nineteen lookups succeed, the twentieth breaks with
    // id equal to R.id.selraLixTitleTv, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
