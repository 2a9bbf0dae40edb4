/*
 * Inflates the survey option layout straight into a caller's parent and binds the icon, title and
 * description found there, with the parent as root. Because the views merge into parent, inflate
 * always needs one. bind is then called on that parent rather than on a separately inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/clean_survey_option_view.xml, a merge layout: its root is the parent. */
public final class CleanSurveyOptionViewBinding implements ViewBinding {
  /**
   * Typed as View and never cast, because the root is whatever container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private CleanSurveyOptionViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout's views always go into parent; attachToParent is accepted for the usual form. */
  @NonNull
  public static CleanSurveyOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent);
  }

  @NonNull
  public static CleanSurveyOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A @NonNull annotation does not stop a null at run time, so this check makes a null parent
    // fail here with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, as a merge layout needs. It returns parent
    // itself, so the result is ignored and parent is bound.
    inflater.inflate(R.layout.clean_survey_option_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CleanSurveyOptionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Each lookup searches under the given root, so if parent held other children with these
      // IDs, the lookup could pick those up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // rootView is stored as the plain View passed in, with no cast, so any container type is
      // accepted.
      return new CleanSurveyOptionViewBinding(rootView, icon, title, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
