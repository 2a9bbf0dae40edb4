/*
 * Binds the fragment_confirm_cleaning layout to seven typed children: an ImageView, four
 * TextViews, a RecyclerView and a MaterialButton under a ConstraintLayout root. inflate creates
 * the tree and calls bind, which looks the children up one by one and builds the holder only if
 * every one is present. If one is missing, the exception carries the resource name of the first ID
 * that failed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_confirm_cleaning.
 */
public final class FragmentConfirmCleaningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Four of the parameters are TextView (description, info, subtitle, title) and they follow
   * alphabetical order; a positional mix-up among them still compiles and binds fields to the
   * wrong views.
   */
  public FragmentConfirmCleaningBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton, @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView info, @NonNull RecyclerView photos, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.icon = icon;
    this.info = info;
    this.photos = photos;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned root is the layout's own root; with
    // attachToParent set to true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_confirm_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmCleaningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups go icon, title, subtitle, info, description, photos, actionButton; the first null
      // stops the search, so at most one missing ID is reported per failure.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // For example, if photos is missing, id already holds R.id.photos at the break, actionButton
      // is never looked up, and the message names photos.
      id = R.id.photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The root cast runs last, after all seven lookups succeed.
      return new FragmentConfirmCleaningBinding((ConstraintLayout) rootView, actionButton, description, icon, info, photos, subtitle, title);
    }
    // getResourceName turns the stored ID into a readable name so the message identifies which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
