/*
 * Gives typed, non-null access to the text views of a profile layout whose root is a
 * NestedScrollView. The inflate overloads inflate the layout resource and pass its root to bind;
 * bind can also be called on a view inflated elsewhere. bind looks up each required ID in a fixed
 * order and stops at the first one it cannot find, so a binding is only built when every view
 * exists. All fields are final and set once, so an instance stays tied to the tree it was built
 * from.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/fragment_profile.xml. */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView profileAboutTraficarTv;

  @NonNull
  public final TextView profileAdPrefTv;

  @NonNull
  public final TextView profileDeleteAccountTv;

  @NonNull
  public final TextView profileEdit;

  @NonNull
  public final TextView profileEditBadge;

  @NonNull
  public final TextView profileHowTv;

  @NonNull
  public final TextView profileLanguageTv;

  @NonNull
  public final TextView profileLogOutTv;

  @NonNull
  public final TextView profileRegulationTv;

  @NonNull
  public final TextView profileSecurityTv;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure they are
   * non-null and come from one tree.
   */
  public FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView profileAboutTraficarTv,
      @NonNull TextView profileAdPrefTv,
      @NonNull TextView profileDeleteAccountTv,
      @NonNull TextView profileEdit,
      @NonNull TextView profileEditBadge,
      @NonNull TextView profileHowTv,
      @NonNull TextView profileLanguageTv,
      @NonNull TextView profileLogOutTv,
      @NonNull TextView profileRegulationTv,
      @NonNull TextView profileSecurityTv) {
    this.rootView = rootView;
    this.profileAboutTraficarTv = profileAboutTraficarTv;
    this.profileAdPrefTv = profileAdPrefTv;
    this.profileDeleteAccountTv = profileDeleteAccountTv;
    this.profileEdit = profileEdit;
    this.profileEditBadge = profileEditBadge;
    this.profileHowTv = profileHowTv;
    this.profileLanguageTv = profileLanguageTv;
    this.profileLogOutTv = profileLogOutTv;
    this.profileRegulationTv = profileRegulationTv;
    this.profileSecurityTv = profileSecurityTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs; attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but passing null with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as one exit for all failed lookups: a break skips the constructor and
    // leaves id holding the ID that was not found.
    missingId: {
      id = R.id.profileAboutTraficarTv;
      // The result is cast to TextView by type inference, so a view with this ID but another class
      // throws ClassCastException instead of breaking out.
      TextView profileAboutTraficarTv = ViewBindings.findChildViewById(rootView, id);
      if (profileAboutTraficarTv == null) {
        break missingId;
      }

      id = R.id.profileAdPrefTv;
      TextView profileAdPrefTv = ViewBindings.findChildViewById(rootView, id);
      if (profileAdPrefTv == null) {
        break missingId;
      }

      id = R.id.profileDeleteAccountTv;
      TextView profileDeleteAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (profileDeleteAccountTv == null) {
        break missingId;
      }

      id = R.id.profileEdit;
      TextView profileEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.profileEditBadge;
      TextView profileEditBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBadge == null) {
        break missingId;
      }

      id = R.id.profileHowTv;
      TextView profileHowTv = ViewBindings.findChildViewById(rootView, id);
      if (profileHowTv == null) {
        break missingId;
      }

      id = R.id.profileLanguageTv;
      TextView profileLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (profileLanguageTv == null) {
        break missingId;
      }

      id = R.id.profileLogOutTv;
      TextView profileLogOutTv = ViewBindings.findChildViewById(rootView, id);
      if (profileLogOutTv == null) {
        break missingId;
      }

      id = R.id.profileRegulationTv;
      TextView profileRegulationTv = ViewBindings.findChildViewById(rootView, id);
      if (profileRegulationTv == null) {
        break missingId;
      }

      id = R.id.profileSecurityTv;
      TextView profileSecurityTv = ViewBindings.findChildViewById(rootView, id);
      if (profileSecurityTv == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the cast throws ClassCastException if bind was
      // given a root that is not a NestedScrollView.
      return new FragmentProfileBinding((NestedScrollView) rootView, profileAboutTraficarTv, profileAdPrefTv, profileDeleteAccountTv, profileEdit, profileEditBadge, profileHowTv, profileLanguageTv, profileLogOutTv, profileRegulationTv, profileSecurityTv);
    }
    // Example: if profileHowTv is absent, the five lookups before it succeed, the sixth breaks,
    // and id is R.id.profileHowTv, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
