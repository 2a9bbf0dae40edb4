/*
 * Binds the selection bar layout into a parent that the caller supplies, not into a root of its
 * own. inflate adds the layout's views straight into that parent and then binds the parent, so
 * getRoot returns the parent. bind requires two text views and a Group among the root's
 * descendants. If any of them is missing, it throws and names the first id it could not find.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_car_selection_bar.
 */
public final class FragmentCarSelectionBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView carInfoSelectionBarTv;

  @NonNull
  public final TextView carInfoSelectionCounter;

  @NonNull
  public final Group carInfoSelectionGroup;

  public FragmentCarSelectionBarBinding(@NonNull View rootView, @NonNull TextView carInfoSelectionBarTv, @NonNull TextView carInfoSelectionCounter, @NonNull Group carInfoSelectionGroup) {
    this.rootView = rootView;
    this.carInfoSelectionBarTv = carInfoSelectionBarTv;
    this.carInfoSelectionCounter = carInfoSelectionCounter;
    this.carInfoSelectionGroup = carInfoSelectionGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarSelectionBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null; its return value is
    // ignored, so the lookups that follow search the whole parent, including any children it
    // already had.
    inflater.inflate(R.layout.fragment_car_selection_bar, parent);
    // Binding the parent instead of a new root is why getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static FragmentCarSelectionBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.carInfoSelectionBarTv;
      TextView carInfoSelectionBarTv = ViewBindings.findChildViewById(rootView, id);
      if (carInfoSelectionBarTv == null) {
        break missingId;
      }
      id = R.id.carInfoSelectionCounter;
      TextView carInfoSelectionCounter = ViewBindings.findChildViewById(rootView, id);
      if (carInfoSelectionCounter == null) {
        break missingId;
      }
      id = R.id.carInfoSelectionGroup;
      Group carInfoSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (carInfoSelectionGroup == null) {
        break missingId;
      }
      // No cast is made, so any View type is accepted as the root.
      return new FragmentCarSelectionBarBinding(rootView, carInfoSelectionBarTv, carInfoSelectionCounter, carInfoSelectionGroup);
    }
    // Example: if the counter view is absent, id is R.id.carInfoSelectionCounter here, the Group
    // is never checked, and the message gives the counter's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
