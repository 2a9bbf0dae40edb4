/*
 * Binds the fragment_scooter_search layout: a CoordinatorLayout root with a search EditText and a
 * ConstraintLayout bottom sheet. Both inflate overloads delegate to bind, which requires the two
 * children and checks the EditText first. If one is absent, bind throws a NullPointerException
 * naming it instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/fragment_scooter_search.xml. */
public final class FragmentScooterSearchBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot. bind fills it by casting to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ConstraintLayout searchBottomSheet;

  public FragmentScooterSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText editTextSearch,
      @NonNull ConstraintLayout searchBottomSheet) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.searchBottomSheet = searchBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScooterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScooterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens in addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scooter_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScooterSearchBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the missing view's id, for example
    // R.id.searchBottomSheet when only the EditText exists.
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.searchBottomSheet;
      ConstraintLayout searchBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomSheet == null) {
        break missingId;
      }

      return new FragmentScooterSearchBinding((CoordinatorLayout) rootView, editTextSearch, searchBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
