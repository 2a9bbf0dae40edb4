/*
 * Binds fragment_car_info, a CoordinatorLayout root with eight views below it: a
 * carDetailBottomSheet ConstraintLayout, a carInfoSliderVp ViewPager2, a plain selraLixView, a
 * ProConsumnetBannerView and four MaterialButtons. inflate builds the tree, and bind resolves all
 * eight views by id in a fixed order. bind gives up at the first missing one with a
 * NullPointerException that names it. Callers read the views from the public final fields or take
 * the root from getRoot.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.banner.ProConsumnetBannerView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_car_info.
 */
public final class FragmentCarInfoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout carDetailBottomSheet;

  @NonNull
  public final ViewPager2 carInfoSliderVp;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View selraLixView;

  @NonNull
  public final MaterialButton carInfoActiveDiscountBtn;

  @NonNull
  public final ProConsumnetBannerView solveToBanner;

  @NonNull
  public final MaterialButton solveToButton;

  @NonNull
  public final MaterialButton carInfoButtonLeft;

  @NonNull
  public final MaterialButton carInfoButtonRight;

  /**
   * Parameters run in alphabetical order: sheet; the three buttons carInfoActiveDiscountBtn,
   * carInfoButtonLeft and carInfoButtonRight; then slider, selraLixView, banner and solveToButton.
   * Four arguments share the MaterialButton type, so only their position keeps them apart.
   */
  public FragmentCarInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout carDetailBottomSheet, @NonNull MaterialButton carInfoActiveDiscountBtn, @NonNull MaterialButton carInfoButtonLeft, @NonNull MaterialButton carInfoButtonRight, @NonNull ViewPager2 carInfoSliderVp, @NonNull View selraLixView, @NonNull ProConsumnetBannerView solveToBanner, @NonNull MaterialButton solveToButton) {
    this.rootView = rootView;
    this.carDetailBottomSheet = carDetailBottomSheet;
    this.carInfoActiveDiscountBtn = carInfoActiveDiscountBtn;
    this.carInfoButtonLeft = carInfoButtonLeft;
    this.carInfoButtonRight = carInfoButtonRight;
    this.carInfoSliderVp = carInfoSliderVp;
    this.selraLixView = selraLixView;
    this.solveToBanner = solveToBanner;
    this.solveToButton = solveToButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching happens next and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order of search: sheet, slider, selraLixView, discount button, banner, solveToButton, left
    // button, right button. id is set before each search. If solveToBanner and carInfoButtonLeft
    // are both absent, the break leaves id at solveToBanner, and only that name reaches the
    // message.
    missingId: {
      id = R.id.carDetailBottomSheet;
      ConstraintLayout carDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (carDetailBottomSheet == null) {
        break missingId;
      }
      id = R.id.carInfoSliderVp;
      ViewPager2 carInfoSliderVp = ViewBindings.findChildViewById(rootView, id);
      if (carInfoSliderVp == null) {
        break missingId;
      }
      id = R.id.selraLixView;
      View selraLixView = ViewBindings.findChildViewById(rootView, id);
      if (selraLixView == null) {
        break missingId;
      }
      id = R.id.carInfoActiveDiscountBtn;
      MaterialButton carInfoActiveDiscountBtn = ViewBindings.findChildViewById(rootView, id);
      if (carInfoActiveDiscountBtn == null) {
        break missingId;
      }
      id = R.id.solveToBanner;
      ProConsumnetBannerView solveToBanner = ViewBindings.findChildViewById(rootView, id);
      if (solveToBanner == null) {
        break missingId;
      }
      id = R.id.solveToButton;
      MaterialButton solveToButton = ViewBindings.findChildViewById(rootView, id);
      if (solveToButton == null) {
        break missingId;
      }
      id = R.id.carInfoButtonLeft;
      MaterialButton carInfoButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (carInfoButtonLeft == null) {
        break missingId;
      }
      id = R.id.carInfoButtonRight;
      MaterialButton carInfoButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (carInfoButtonRight == null) {
        break missingId;
      }
      // Runs only after all eight lookups succeed; the root must be a CoordinatorLayout or the
      // cast throws ClassCastException.
      return new FragmentCarInfoBinding((CoordinatorLayout) rootView, carDetailBottomSheet, carInfoActiveDiscountBtn, carInfoButtonLeft, carInfoButtonRight, carInfoSliderVp, selraLixView, solveToBanner, solveToButton);
    }
    // Reached through any break above; the resource name of the id left in id becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
