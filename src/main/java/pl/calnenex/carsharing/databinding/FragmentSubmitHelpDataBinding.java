/*
 * Binds the submit-help-data layout, whose root is a ConstraintLayout, to a MaterialButton, an
 * AppCompatImageView and three TextViews. Callers obtain an instance by inflating the layout
 * through inflate, which delegates to bind, or by calling bind on an existing root. bind looks up
 * the five children in field order, button first and titleTV last, and throws on the first one
 * missing, so a returned binding always has every field set.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_submit_help_data.xml. */
public final class FragmentSubmitHelpDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView iconLabel;

  @NonNull
  public final TextView subtitleTV;

  @NonNull
  public final TextView titleTV;

  public FragmentSubmitHelpDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button,
      @NonNull AppCompatImageView iconIv,
      @NonNull TextView iconLabel,
      @NonNull TextView subtitleTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.button = button;
    this.iconIv = iconIv;
    this.iconLabel = iconLabel;
    this.subtitleTV = subtitleTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitHelpDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitHelpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is handed to bind; the
    // one-argument inflate takes this path with a null parent and no attach.
    View root = inflater.inflate(R.layout.fragment_submit_help_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitHelpDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves it on the view that was not
    // found; for example, a layout without subtitleTV yields an error naming subtitleTV, and
    // titleTV is never searched.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iconIv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iconLabel;
      TextView iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.subtitleTV;
      TextView subtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout for this cast; the five children are passed in constructor
      // order.
      return new FragmentSubmitHelpDataBinding((ConstraintLayout) rootView, button, iconIv, iconLabel, subtitleTV, titleTV);
    }
    // getResourceName turns the failing numeric ID into a readable name, and the exception it
    // builds is a NullPointerException rather than a custom type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
