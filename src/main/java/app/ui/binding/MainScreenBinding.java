/*
 * Holds the main screen's views: a CoordinatorLayout root wrapping a ConstraintLayout content
 * area, with a map FrameLayout, a TabLayout and a ViewPager2. The class only stores these
 * references, and getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout mapFrameLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * tabs comes before pager in the parameters even though the fields assign pager first, so pass
   * them in parameter order.
   */
  public MainScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout mapFrameLayout,
      @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.content = content;
    this.mapFrameLayout = mapFrameLayout;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
