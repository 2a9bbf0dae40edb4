/*
 * Wraps the inflated reservation-info layout, whose root is a CoordinatorLayout, and exposes five
 * of its child views as final fields so callers avoid repeated lookups. Callers either use an
 * inflate overload, which builds the view tree and ends in bind, or pass an already inflated root
 * straight to bind. bind resolves each required view in field order and builds the object only
 * when every one is found; otherwise it throws, naming the first missing ID.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_second_reservation_info.xml. */
public final class FragmentSecondReservationInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout carInfoCl;

  @NonNull
  public final TextView carInfoSelectionBarTv;

  @NonNull
  public final Group carInfoSelectionGroup;

  @NonNull
  public final ViewPager2 carInfoSliderVp;

  @NonNull
  public final MaterialButton secondReservationBtn;

  public FragmentSecondReservationInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout carInfoCl,
      @NonNull TextView carInfoSelectionBarTv,
      @NonNull Group carInfoSelectionGroup,
      @NonNull ViewPager2 carInfoSliderVp,
      @NonNull MaterialButton secondReservationBtn) {
    this.rootView = rootView;
    this.carInfoCl = carInfoCl;
    this.carInfoSelectionBarTv = carInfoSelectionBarTv;
    this.carInfoSelectionGroup = carInfoSelectionGroup;
    this.carInfoSliderVp = carInfoSliderVp;
    this.secondReservationBtn = secondReservationBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no layout params from a
    // parent and is never added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent; attaching is done separately below. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_second_reservation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondReservationInfoBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break the code below the
    // labeled block reports exactly the view that failed; with both carInfoCl and
    // secondReservationBtn absent, the message names carInfoCl because it is checked first.
    int id;
    missingId: {
      id = R.id.carInfoCl;
      ConstraintLayout carInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (carInfoCl == null) {
        break missingId;
      }

      id = R.id.carInfoSelectionBarTv;
      TextView carInfoSelectionBarTv = ViewBindings.findChildViewById(rootView, id);
      if (carInfoSelectionBarTv == null) {
        break missingId;
      }

      id = R.id.carInfoSelectionGroup;
      Group carInfoSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (carInfoSelectionGroup == null) {
        break missingId;
      }

      id = R.id.carInfoSliderVp;
      ViewPager2 carInfoSliderVp = ViewBindings.findChildViewById(rootView, id);
      if (carInfoSliderVp == null) {
        break missingId;
      }

      id = R.id.secondReservationBtn;
      MaterialButton secondReservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondReservationBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout, for example when a view
      // inflated from another layout is passed in.
      return new FragmentSecondReservationInfoBinding((CoordinatorLayout) rootView, carInfoCl, carInfoSelectionBarTv, carInfoSelectionGroup, carInfoSliderVp, secondReservationBtn);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
