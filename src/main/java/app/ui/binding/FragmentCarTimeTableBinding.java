/*
 * Binds the fragment_car_time_table layout, whose root holds an included car item, a slot list and
 * a warning text. inflate builds the tree and bind resolves the three children by ID, wrapping the
 * car item in CarItemBinding before the constructor runs. Any missing ID ends in a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_car_time_table.
 */
public final class FragmentCarTimeTableBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; bind casts the root to ConstraintLayout, so the layout
   * root must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a View, built from the view with ID carContainer.
   */
  @NonNull
  public final CarItemBinding carContainer;

  @NonNull
  public final RecyclerView slotListRv;

  @NonNull
  public final TextView warningDescription;

  /**
   * Public, so callers can also build the binding from views they found themselves; nothing here
   * checks that those views belong to one tree.
   */
  public FragmentCarTimeTableBinding(@NonNull ConstraintLayout rootView, @NonNull CarItemBinding carContainer, @NonNull RecyclerView slotListRv, @NonNull TextView warningDescription) {
    this.rootView = rootView;
    this.carContainer = carContainer;
    this.slotListRv = slotListRv;
    this.warningDescription = warningDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_car_time_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarTimeTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.carContainer;
      View carContainer = ViewBindings.findChildViewById(rootView, id);
      if (carContainer == null) {
        break missingId;
      }
      // The include is wrapped at once, before the remaining lookups, so the nested bind runs even
      // if a later ID turns out to be missing.
      CarItemBinding carContainerBinding = CarItemBinding.bind(carContainer);
      id = R.id.slotListRv;
      RecyclerView slotListRv = ViewBindings.findChildViewById(rootView, id);
      if (slotListRv == null) {
        break missingId;
      }
      id = R.id.warningDescription;
      TextView warningDescription = ViewBindings.findChildViewById(rootView, id);
      if (warningDescription == null) {
        break missingId;
      }
      return new FragmentCarTimeTableBinding((ConstraintLayout) rootView, carContainerBinding, slotListRv, warningDescription);
    }
    // id still holds the last tried ID, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
