/*
 * Binds fragment_car_group: a ConstraintLayout root containing a warningView and a carGroupList
 * RecyclerView. inflate builds the tree and calls bind. bind finds the two views by id and returns
 * a binding holding them, or throws with the resource name of the first missing one.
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

/**
 * View binding of the layout fragment_car_group.
 */
public final class FragmentCarGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout warningView;

  @NonNull
  public final RecyclerView carGroupList;

  /**
   * The list parameter comes before warningView here, the reverse of the field and lookup order.
   * The types differ, so a mix-up would not compile.
   */
  public FragmentCarGroupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView carGroupList, @NonNull ConstraintLayout warningView) {
    this.rootView = rootView;
    this.carGroupList = carGroupList;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_car_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // warningView is looked up first; if both views are missing, id still names warningView at the
    // break.
    missingId: {
      id = R.id.warningView;
      ConstraintLayout warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }
      id = R.id.carGroupList;
      RecyclerView carGroupList = ViewBindings.findChildViewById(rootView, id);
      if (carGroupList == null) {
        break missingId;
      }
      return new FragmentCarGroupBinding((ConstraintLayout) rootView, carGroupList, warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
