/*
 * Wraps the fragment_privacy layout in a holder exposing three SwitchMaterial toggles. inflate
 * creates the tree and passes its root to bind. bind requires nine ids under the root but keeps
 * only the three switches; the image, labels, subtitle and title are checked for presence and then
 * dropped, so the layout must still contain them.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import pl.express.traficar.R;

/** View binding for layout/fragment_privacy.xml. */
public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id emailSwitch.
   */
  @NonNull
  public final SwitchMaterial switchOne;

  /**
   * Filled from the view with id pushSwitch.
   */
  @NonNull
  public final SwitchMaterial switchTwo;

  /**
   * Filled from the view with id textMessageSwitch.
   */
  @NonNull
  public final SwitchMaterial switchThree;

  public FragmentPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchOne,
      @NonNull SwitchMaterial switchTwo,
      @NonNull SwitchMaterial switchThree) {
    this.rootView = rootView;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root rather than the parent; the addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow this fixed order and stop at the first null. A missing pushTv, for example,
      // leaves id at R.id.pushTv after four views were already found.
      id = R.id.discountImage;
      View discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.emailSwitch;
      SwitchMaterial switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.emailTv;
      View emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      SwitchMaterial switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.pushTv;
      View pushTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTv == null) {
        break missingId;
      }

      id = R.id.subtitle;
      View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textMessageSwitch;
      SwitchMaterial switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.textMessageTv;
      View textMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (textMessageTv == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only the three switches are passed on, and the cast requires a ConstraintLayout root.
      return new FragmentPrivacyBinding((ConstraintLayout) rootView, switchOne, switchTwo, switchThree);
    }
    // id still holds the id whose lookup returned null, which supplies the resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
