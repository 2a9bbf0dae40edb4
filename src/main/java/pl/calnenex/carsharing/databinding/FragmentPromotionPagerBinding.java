/*
 * Binds a pager layout with a ConstraintLayout root, exposing its ViewPager2 and TabLayout as
 * non-null fields. The inflate overloads inflate the layout and pass it to bind. bind looks up
 * both views and throws before construction if either is missing.
 */
package pl.calnenex.carsharing.databinding;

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

/** View binding for layout/fragment_promotion_pager.xml. */
public final class FragmentPromotionPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout promotionTL;

  public FragmentPromotionPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager,
      @NonNull TabLayout promotionTL) {
    this.rootView = rootView;
    this.pager = pager;
    this.promotionTL = promotionTL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, the root is added to
    // it in the next step, and a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_promotion_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.promotionTL;
      TabLayout promotionTL = ViewBindings.findChildViewById(rootView, id);
      if (promotionTL == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPromotionPagerBinding((ConstraintLayout) rootView, pager, promotionTL);
    }
    // Example: if only promotionTL is missing, the pager found first is dropped and the message
    // names promotionTL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
