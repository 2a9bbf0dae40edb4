/*
 * Ties R.layout.view_solve_to_item to typed references to its button, icon, subtitle and title.
 * inflate builds the tree and hands it to bind, which finds the four children in that order. bind
 * throws a NullPointerException naming the first ID it cannot find. The root must be a
 * ConstraintLayout for the cast in bind to succeed.
 */
package pl.express.traficar.databinding;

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
import pl.calnenex.carsharing.util.views.ButtonWithBadgeView;
import pl.express.traficar.R;

public final class ViewSolveToItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ButtonWithBadgeView, so a view with this ID of another class fails with a
   * ClassCastException in bind rather than the missing-view message.
   */
  @NonNull
  public final ButtonWithBadgeView button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ViewSolveToItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonWithBadgeView button,
      @NonNull ImageView icon,
      @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSolveToItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSolveToItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_solve_to_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSolveToItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Left either by a return with all four views or by a break with id set to the missing one.
    // For example, id is R.id.subtitle when the button and icon were found but the subtitle was
    // not.
    missingId: {
      id = R.id.button;
      ButtonWithBadgeView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewSolveToItemBinding((ConstraintLayout) rootView, button, icon, subtitle, title);
    }
    // Runs only after a break, turning the stored ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
