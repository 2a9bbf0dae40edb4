/*
 * Exposes the tab strip and the ViewPager2 of the vehicle spot layout as typed fields. Both
 * inflate overloads route through bind. bind finds historyCurrentPager before historyCurrentTL and
 * throws, naming the first one absent, so a returned binding always holds both views. Nothing here
 * links the tabs to the pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import pl.express.traficar.R;

/** View binding for layout/fragment_vehicle_spot.xml. */
public final class FragmentVehicleSpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The pager is resolved first in bind, so when both views are missing the error names this one.
   */
  @NonNull
  public final ViewPager2 historyCurrentPager;

  @NonNull
  public final TabLayout historyCurrentTL;

  public FragmentVehicleSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 historyCurrentPager,
      @NonNull TabLayout historyCurrentTL) {
    this.rootView = rootView;
    this.historyCurrentPager = historyCurrentPager;
    this.historyCurrentTL = historyCurrentTL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleSpotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.historyCurrentPager;
      ViewPager2 historyCurrentPager = ViewBindings.findChildViewById(rootView, id);
      if (historyCurrentPager == null) {
        break missingId;
      }

      id = R.id.historyCurrentTL;
      TabLayout historyCurrentTL = ViewBindings.findChildViewById(rootView, id);
      if (historyCurrentTL == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentVehicleSpotBinding((ConstraintLayout) rootView, historyCurrentPager, historyCurrentTL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
