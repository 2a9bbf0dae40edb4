/*
 * Binds layout_navigation_profile and exposes a navigation name text, the profile icon, a nested
 * profile ConstraintLayout, the profile name text and a switch account text as typed fields.
 * inflate builds the tree without attaching it, attaches it only when asked, and then calls bind.
 * bind resolves the five views in a fixed order and throws with the name of the first one it
 * cannot find.
 */
package databinding;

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
import pl.express.traficar.R;

/** View binding for layout/layout_navigation_profile.xml. */
public final class LayoutNavigationProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView navigationNameTv;

  @NonNull
  public final ImageView profileIcon;

  /**
   * profileLayout is a nested ConstraintLayout found by id and is a different object from the
   * private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final TextView profileNameTv;

  /**
   * switchAccount is typed as a TextView, so callers treat it as text rather than as a switch
   * widget.
   */
  @NonNull
  public final TextView switchAccount;

  /**
   * The root comes first, then the five views in field declaration order; bind passes them the
   * same way.
   */
  public LayoutNavigationProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView navigationNameTv,
      @NonNull ImageView profileIcon,
      @NonNull ConstraintLayout profileLayout,
      @NonNull TextView profileNameTv,
      @NonNull TextView switchAccount) {
    this.rootView = rootView;
    this.navigationNameTv = navigationNameTv;
    this.profileIcon = profileIcon;
    this.profileLayout = profileLayout;
    this.profileNameTv = profileNameTv;
    this.switchAccount = switchAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view. With attachToParent set to true, addView is
    // called on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_navigation_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it can still be read after a break.
    int id;
    // Each step stores its id before searching and breaks on null. For example, a missing
    // profileLayout stops the block with id equal to R.id.profileLayout.
    missingId: {
      id = R.id.navigationNameTv;
      TextView navigationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationNameTv == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profileNameTv;
      TextView profileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTv == null) {
        break missingId;
      }

      id = R.id.switchAccount;
      TextView switchAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other top view type throws ClassCastException.
      return new LayoutNavigationProfileBinding((ConstraintLayout) rootView, navigationNameTv, profileIcon, profileLayout, profileNameTv, switchAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
