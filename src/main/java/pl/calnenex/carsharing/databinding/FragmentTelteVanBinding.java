/*
 * Binds the van list layout to typed fields: a ConstraintLayout root, a RecyclerView list and a
 * separate nested ConstraintLayout container. The inflate overloads produce the root and pass it
 * to bind. bind checks the two children in a fixed order, carList then warningContainer. It either
 * builds the binding or throws an exception naming the first missing id.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/fragment_telte_van.xml. */
public final class FragmentTelteVanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carList;

  /**
   * warningContainer is a child ConstraintLayout found by its own id, so it is a different view
   * from the root.
   */
  @NonNull
  public final ConstraintLayout warningContainer;

  public FragmentTelteVanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carList,
      @NonNull ConstraintLayout warningContainer) {
    this.rootView = rootView;
    this.carList = carList;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelteVanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelteVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; only the step below adds the root. The parent, if
    // any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_telte_van, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelteVanBinding bind(@NonNull View rootView) {
    int id;
    // Because carList is checked first, a layout missing both children reports carList, not
    // warningContainer.
    missingId: {
      id = R.id.carList;
      RecyclerView carList = ViewBindings.findChildViewById(rootView, id);
      if (carList == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      ConstraintLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentTelteVanBinding((ConstraintLayout) rootView, carList, warningContainer);
    }
    // id holds whichever lookup returned null, for example R.id.warningContainer when only the
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
