/*
 * Binds the fragment_pro_history_summary layout: a back button, header, description and ending
 * texts, and two images under a ConstraintLayout root. inflate inflates the layout and passes the
 * root to bind, and bind can also be used on an existing view. bind searches the six children by
 * id in the order listed and creates the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id, so the public fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_pro_history_summary.xml. */
public final class FragmentProHistorySummaryBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView ending;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ratingIcon;

  public FragmentProHistorySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton,
      @NonNull TextView description,
      @NonNull TextView ending,
      @NonNull TextView header,
      @NonNull ImageView icon,
      @NonNull ImageView ratingIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.description = description;
    this.ending = ending;
    this.header = header;
    this.icon = icon;
    this.ratingIcon = ratingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProHistorySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProHistorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout parameters but the inflater does not attach to it.
    // addView below does that and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pro_history_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProHistorySummaryBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so after a break it names the missing view. For a
    // layout lacking ratingIcon, the five earlier lookups succeed and id ends as R.id.ratingIcon.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ending;
      TextView ending = ViewBindings.findChildViewById(rootView, id);
      if (ending == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ratingIcon;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      // A ClassCastException results if rootView is not a ConstraintLayout.
      return new FragmentProHistorySummaryBinding((ConstraintLayout) rootView, backButton, description, ending, header, icon, ratingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
