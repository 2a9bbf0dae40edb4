/*
 * Binds the fragment_maintenance layout, whose root is a CoordinatorLayout, to four child views: a
 * ConstraintLayout, a TabLayout, a ViewPager2 and a FrameLayout. Both inflate methods lead into
 * bind, which looks the children up by id in a fixed order. bind builds the instance only when all
 * four exist; otherwise it throws NullPointerException naming the first missing id.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_maintenance.
 */
public final class FragmentMaintenanceBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout maintenanceBottomSheet;

  @NonNull
  public final TabLayout maintenanceTL;

  @NonNull
  public final ViewPager2 maintenanceVP;

  @NonNull
  public final FrameLayout maintenanceFragmentContainer;

  /**
   * The children come in alphabetical order after the root, unlike bind's lookup order
   * (maintenanceBottomSheet, maintenanceTL, maintenanceVP, maintenanceFragmentContainer). All four
   * have different types, so a swapped argument is caught at compile time.
   */
  public FragmentMaintenanceBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout maintenanceBottomSheet, @NonNull FrameLayout maintenanceFragmentContainer, @NonNull TabLayout maintenanceTL, @NonNull ViewPager2 maintenanceVP) {
    this.rootView = rootView;
    this.maintenanceBottomSheet = maintenanceBottomSheet;
    this.maintenanceFragmentContainer = maintenanceFragmentContainer;
    this.maintenanceTL = maintenanceTL;
    this.maintenanceVP = maintenanceVP;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the layout's own CoordinatorLayout,
    // which bind later casts.
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id still holds the resource id of the lookup that returned null, and the code
    // after the block reports that id.
    missingId: {
      id = R.id.maintenanceBottomSheet;
      ConstraintLayout maintenanceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceBottomSheet == null) {
        break missingId;
      }
      id = R.id.maintenanceTL;
      TabLayout maintenanceTL = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTL == null) {
        break missingId;
      }
      id = R.id.maintenanceVP;
      ViewPager2 maintenanceVP = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceVP == null) {
        break missingId;
      }
      id = R.id.maintenanceFragmentContainer;
      FrameLayout maintenanceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceFragmentContainer == null) {
        break missingId;
      }
      // Throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new FragmentMaintenanceBinding((CoordinatorLayout) rootView, maintenanceBottomSheet, maintenanceFragmentContainer, maintenanceTL, maintenanceVP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if maintenanceVP is absent, the first two lookups succeed and id is left at
    // R.id.maintenanceVP. The maintenanceFragmentContainer lookup is skipped, and the message ends
    // with id/maintenanceVP.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
