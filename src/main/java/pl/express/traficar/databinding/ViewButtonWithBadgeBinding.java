/*
 * Ties R.layout.view_button_with_badge to typed references to its icon, label and linearLayout.
 * inflate builds the tree, and bind checks the three children in turn. A missing child makes bind
 * throw a NullPointerException naming its ID. A root that is not a ConstraintLayout fails the cast
 * in bind.
 */
package pl.express.traficar.databinding;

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
import pl.express.traficar.R;

/**
 * Instances come from inflate or bind, and their public fields are final and set once in the
 * constructor.
 */
public final class ViewButtonWithBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout;

  public ViewButtonWithBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView label,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_button_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonWithBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Left either by returning a binding or by a break with id set to the missing view's ID. For
    // example, id is R.id.label when the icon was found but the label was not.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new ViewButtonWithBadgeBinding((ConstraintLayout) rootView, icon, label, linearLayout);
    }
    // Converts the failing ID to its resource name, only on the error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
