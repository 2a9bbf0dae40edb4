/*
 * Binds fragment_before_registration_sheet, whose root is a CoordinatorLayout. bind resolves five
 * required views below that root: a ConstraintLayout sheet, a back image, title and subtitle
 * texts, and an action button. It then calls the constructor with them. A missing view ends bind
 * with a NullPointerException naming its id, and getRoot hands back the coordinator root.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_before_registration_sheet.
 */
public final class FragmentBeforeRegistrationSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout notRegisteredSheet;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Argument order is alphabetical by name and differs from both the field order and the lookup
   * order. title and subtitle share a type, so swapping them would compile but show each in the
   * other's place.
   */
  public FragmentBeforeRegistrationSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton actionButton, @NonNull ImageView backButton, @NonNull ConstraintLayout notRegisteredSheet, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.notRegisteredSheet = notRegisteredSheet;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeforeRegistrationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeforeRegistrationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; the next step adds it only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_before_registration_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeforeRegistrationSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are searched in the order sheet, back button, title, subtitle, action button, and id
    // is set just before each search. The first one missing in that order is the one named in the
    // exception.
    missingId: {
      id = R.id.notRegisteredSheet;
      ConstraintLayout notRegisteredSheet = ViewBindings.findChildViewById(rootView, id);
      if (notRegisteredSheet == null) {
        break missingId;
      }
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The root must be a CoordinatorLayout; any other root type fails at this cast.
      return new FragmentBeforeRegistrationSheetBinding((CoordinatorLayout) rootView, actionButton, backButton, notRegisteredSheet, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
