/*
 * Binds the fragment_filter layout, whose root is a CoordinatorLayout rather than a
 * ConstraintLayout. Inside it are a ConstraintLayout bottom sheet, a toolbar, a RecyclerView, five
 * FilterView rows and a confirm button. inflate creates the tree and hands it to bind. bind finds
 * each child by id under the coordinator root and stores them in final fields, or throws naming
 * the first id it cannot find. getRoot returns the coordinator, not the bottom sheet.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.FilterView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_filter.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * The binding's root is the outer CoordinatorLayout. Code that needs the sheet itself must use
   * filterBottomSheet.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout filterBottomSheet;

  @NonNull
  public final MaterialToolbar filterToolbar;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final FilterView filterZone;

  @NonNull
  public final FilterView filterParkings;

  @NonNull
  public final FilterView filterCompany;

  @NonNull
  public final FilterView filterCarRelocation;

  @NonNull
  public final FilterView filterClusterCars;

  @NonNull
  public final MaterialButton filterConfirmBtn;

  /**
   * The five FilterView parameters are spread through an alphabetical list: filterCarRelocation,
   * filterClusterCars, filterCompany, filterParkings, filterZone. Any two can be swapped at a call
   * site without a compile error.
   */
  public FragmentFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout filterBottomSheet, @NonNull FilterView filterCarRelocation, @NonNull FilterView filterClusterCars, @NonNull FilterView filterCompany, @NonNull MaterialButton filterConfirmBtn, @NonNull RecyclerView filterList, @NonNull FilterView filterParkings, @NonNull MaterialToolbar filterToolbar, @NonNull FilterView filterZone) {
    this.rootView = rootView;
    this.filterBottomSheet = filterBottomSheet;
    this.filterCarRelocation = filterCarRelocation;
    this.filterClusterCars = filterClusterCars;
    this.filterCompany = filterCompany;
    this.filterConfirmBtn = filterConfirmBtn;
    this.filterList = filterList;
    this.filterParkings = filterParkings;
    this.filterToolbar = filterToolbar;
    this.filterZone = filterZone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation. The explicit addView below runs when
    // attachToParent is true and dereferences parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The bottom sheet is looked up like any other child. The other views are found by searching
      // the whole tree from the root, not from the sheet.
      id = R.id.filterBottomSheet;
      ConstraintLayout filterBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (filterBottomSheet == null) {
        break missingId;
      }
      id = R.id.filterToolbar;
      MaterialToolbar filterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }
      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }
      id = R.id.filterZone;
      FilterView filterZone = ViewBindings.findChildViewById(rootView, id);
      if (filterZone == null) {
        break missingId;
      }
      id = R.id.filterParkings;
      FilterView filterParkings = ViewBindings.findChildViewById(rootView, id);
      if (filterParkings == null) {
        break missingId;
      }
      id = R.id.filterCompany;
      FilterView filterCompany = ViewBindings.findChildViewById(rootView, id);
      if (filterCompany == null) {
        break missingId;
      }
      id = R.id.filterCarRelocation;
      FilterView filterCarRelocation = ViewBindings.findChildViewById(rootView, id);
      if (filterCarRelocation == null) {
        break missingId;
      }
      id = R.id.filterClusterCars;
      FilterView filterClusterCars = ViewBindings.findChildViewById(rootView, id);
      if (filterClusterCars == null) {
        break missingId;
      }
      id = R.id.filterConfirmBtn;
      MaterialButton filterConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterConfirmBtn == null) {
        break missingId;
      }
      // The cast here is to CoordinatorLayout, so binding a tree whose root is any other type
      // throws ClassCastException after all lookups have succeeded.
      return new FragmentFilterBinding((CoordinatorLayout) rootView, filterBottomSheet, filterCarRelocation, filterClusterCars, filterCompany, filterConfirmBtn, filterList, filterParkings, filterToolbar, filterZone);
    }
    // This line is reached only after a break, with id on the missing view. The thrown message
    // then carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
