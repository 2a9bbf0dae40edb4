/*
 * Gives typed access to the single RecyclerView in the fragment_available_package layout, under a
 * ConstraintLayout root. inflate builds the views and calls bind. bind returns a binding if the
 * list id is found under the root and throws otherwise. Adapters and data for the list are set by
 * the holder of the binding.
 */
package app.ui.binding;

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
 * View binding of the layout fragment_available_package.
 */
public final class FragmentAvailablePackageBinding implements ViewBinding {
  /**
   * Unlike most bindings, the root is a public final field as well; it and getRoot return the same
   * object and cannot be reassigned.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * Public and unchecked; a caller can pass any RecyclerView, even one outside this root.
   */
  public FragmentAvailablePackageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailablePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailablePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the fragment root itself, which bind
    // needs; parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_available_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailablePackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.secondRecyclerView;
      // A missing id leaves id at this value, and the message names secondRecyclerView.
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }
      // The root cast assumes the layout's root element is a ConstraintLayout.
      return new FragmentAvailablePackageBinding((ConstraintLayout) rootView, secondRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
