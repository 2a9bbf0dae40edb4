/*
 * Binds the fragment_payment_pager layout, a ConstraintLayout root with a TabLayout and a
 * ViewPager2. Both inflate overloads finish in bind, which requires both children and checks the
 * tab layout first. If either is missing, bind throws a NullPointerException with that view's
 * resource name.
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

/** View binding for layout/fragment_payment_pager.xml. */
public final class FragmentPaymentPagerBinding implements ViewBinding {
  /**
   * Kept private, so getRoot is the only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout paymentsTL;

  @NonNull
  public final ViewPager2 paymentsVp;

  public FragmentPaymentPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout paymentsTL,
      @NonNull ViewPager2 paymentsVp) {
    this.rootView = rootView;
    this.paymentsTL = paymentsTL;
    this.paymentsVp = paymentsVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPagerBinding bind(@NonNull View rootView) {
    int id;
    // If paymentsTL is absent, the break leaves id as R.id.paymentsTL and paymentsVp is never
    // searched for.
    missingId: {
      id = R.id.paymentsTL;
      TabLayout paymentsTL = ViewBindings.findChildViewById(rootView, id);
      if (paymentsTL == null) {
        break missingId;
      }

      id = R.id.paymentsVp;
      ViewPager2 paymentsVp = ViewBindings.findChildViewById(rootView, id);
      if (paymentsVp == null) {
        break missingId;
      }

      return new FragmentPaymentPagerBinding((ConstraintLayout) rootView, paymentsTL, paymentsVp);
    }
    // Resolves the int id to its resource name, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
