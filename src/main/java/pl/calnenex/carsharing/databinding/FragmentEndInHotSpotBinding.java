/*
 * Wraps the fragment_end_in_hot_spot layout so callers get its views without repeated lookups.
 * Either inflate method builds the view tree and hands its root to bind. bind finds two TextViews
 * and one MaterialButton by id and stores them, with the root ConstraintLayout, in final fields.
 * After that, callers read the public fields, and getRoot returns the same root the lookups
 * searched from.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_end_in_hot_spot.
 */
public final class FragmentEndInHotSpotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView endInHotSpotCouponTV;

  @NonNull
  public final TextView endInHotSpotDescriptionTv;

  @NonNull
  public final MaterialButton endInHotSpotButton;

  /**
   * The parameters after rootView run in alphabetical order, not field order. Both TextView
   * parameters have the same type, so swapping them at a call site compiles and silently binds the
   * coupon and description texts the wrong way round.
   */
  public FragmentEndInHotSpotBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton endInHotSpotButton, @NonNull TextView endInHotSpotCouponTV, @NonNull TextView endInHotSpotDescriptionTv) {
    this.rootView = rootView;
    this.endInHotSpotButton = endInHotSpotButton;
    this.endInHotSpotCouponTV = endInHotSpotCouponTV;
    this.endInHotSpotDescriptionTv = endInHotSpotDescriptionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndInHotSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndInHotSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout's own root. The view is then attached by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_end_in_hot_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndInHotSpotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching. When a view is absent, the break leaves id on
    // that view, and the message below names it by resource name.
    missingId: {
      id = R.id.endInHotSpotCouponTV;
      TextView endInHotSpotCouponTV = ViewBindings.findChildViewById(rootView, id);
      if (endInHotSpotCouponTV == null) {
        break missingId;
      }
      id = R.id.endInHotSpotDescriptionTv;
      TextView endInHotSpotDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (endInHotSpotDescriptionTv == null) {
        break missingId;
      }
      id = R.id.endInHotSpotButton;
      MaterialButton endInHotSpotButton = ViewBindings.findChildViewById(rootView, id);
      if (endInHotSpotButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the bound tree's root is not a ConstraintLayout.
      return new FragmentEndInHotSpotBinding((ConstraintLayout) rootView, endInHotSpotButton, endInHotSpotCouponTV, endInHotSpotDescriptionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
