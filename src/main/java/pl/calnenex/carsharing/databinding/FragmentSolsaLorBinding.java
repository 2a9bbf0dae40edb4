/*
 * Binds the fragment_scooter_filter layout, whose root is a CoordinatorLayout, exposing two
 * RadioGroups, a ConstraintLayout, a confirm button and a toolbar as fields. inflate builds the
 * tree from that layout and calls bind. bind checks thirteen IDs in turn: the five exposed views
 * and eight more (bl10, bl20, bl30, blAll, nr12, nr24, nr48, nrAll) that must exist but are not
 * kept. It returns the binding only when all thirteen are found and otherwise throws, naming the
 * first missing ID.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_scooter_filter.xml. */
public final class FragmentSolsaLorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioGroup batteryLevelRadioGroup;

  @NonNull
  public final ConstraintLayout filterBottomSheet;

  @NonNull
  public final MaterialButton filterConfirmBtn;

  @NonNull
  public final MaterialToolbar filterToolbar;

  @NonNull
  public final RadioGroup noRentalScootersGroup;

  public FragmentSolsaLorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup batteryLevelRadioGroup,
      @NonNull ConstraintLayout filterBottomSheet,
      @NonNull MaterialButton filterConfirmBtn,
      @NonNull MaterialToolbar filterToolbar,
      @NonNull RadioGroup noRentalScootersGroup) {
    this.rootView = rootView;
    this.batteryLevelRadioGroup = batteryLevelRadioGroup;
    this.filterBottomSheet = filterBottomSheet;
    this.filterConfirmBtn = filterConfirmBtn;
    this.filterToolbar = filterToolbar;
    this.noRentalScootersGroup = noRentalScootersGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolsaLorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolsaLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout is fragment_scooter_filter, not a layout named after this class, so
    // changes to the views must be made in that layout.
    View root = inflater.inflate(R.layout.fragment_scooter_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolsaLorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.batteryLevelRadioGroup;
      RadioGroup batteryLevelRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelRadioGroup == null) {
        break missingId;
      }

      // bl10 is looked up only so a missing view aborts binding; the local is discarded, and the
      // constructor has no parameter for it. The same holds for bl20, bl30 and blAll below.
      id = R.id.bl10;
      View bl10 = ViewBindings.findChildViewById(rootView, id);
      if (bl10 == null) {
        break missingId;
      }

      id = R.id.bl20;
      View bl20 = ViewBindings.findChildViewById(rootView, id);
      if (bl20 == null) {
        break missingId;
      }

      id = R.id.bl30;
      View bl30 = ViewBindings.findChildViewById(rootView, id);
      if (bl30 == null) {
        break missingId;
      }

      id = R.id.blAll;
      View blAll = ViewBindings.findChildViewById(rootView, id);
      if (blAll == null) {
        break missingId;
      }

      id = R.id.filterBottomSheet;
      ConstraintLayout filterBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (filterBottomSheet == null) {
        break missingId;
      }

      id = R.id.filterConfirmBtn;
      MaterialButton filterConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterConfirmBtn == null) {
        break missingId;
      }

      id = R.id.filterToolbar;
      MaterialToolbar filterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }

      id = R.id.noRentalScootersGroup;
      RadioGroup noRentalScootersGroup = ViewBindings.findChildViewById(rootView, id);
      if (noRentalScootersGroup == null) {
        break missingId;
      }

      // The nr12, nr24, nr48 and nrAll lookups follow noRentalScootersGroup, so if the group and
      // nr12 are both absent the error names the group. These four are likewise checked and then
      // dropped.
      id = R.id.nr12;
      View nr12 = ViewBindings.findChildViewById(rootView, id);
      if (nr12 == null) {
        break missingId;
      }

      id = R.id.nr24;
      View nr24 = ViewBindings.findChildViewById(rootView, id);
      if (nr24 == null) {
        break missingId;
      }

      id = R.id.nr48;
      View nr48 = ViewBindings.findChildViewById(rootView, id);
      if (nr48 == null) {
        break missingId;
      }

      id = R.id.nrAll;
      View nrAll = ViewBindings.findChildViewById(rootView, id);
      if (nrAll == null) {
        break missingId;
      }

      // Only six of the thirteen resolved views reach the constructor; the eight presence-only
      // locals go out of scope here.
      return new FragmentSolsaLorBinding((CoordinatorLayout) rootView, batteryLevelRadioGroup, filterBottomSheet, filterConfirmBtn, filterToolbar, noRentalScootersGroup);
    }
    // id still holds the failing lookup, which may be one of the presence-only IDs such as blAll,
    // even though no field for it exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
