/*
 * Holds typed references to the calendar layout's root ConstraintLayout and to its no-rides text,
 * trip list and plan-ride button. Both inflate overloads end in bind, which looks up each child by
 * id and throws with the resource name of the first id not found.
 */
package app.corelogic.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_calendar.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView noRidesText;

  @NonNull
  public final RecyclerView tripList;

  @NonNull
  public final MaterialButton planRideBtn;

  /**
   * The parameter order puts planRideBtn before tripList, unlike the field order, and bind passes
   * its arguments in this same order.
   */
  public FragmentCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noRidesText, @NonNull MaterialButton planRideBtn, @NonNull RecyclerView tripList) {
    this.rootView = rootView;
    this.noRidesText = noRidesText;
    this.planRideBtn = planRideBtn;
    this.tripList = tripList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a parent to resolve are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand only when asked. With
    // attachToParent true, parent must be non-null or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks the three ids in order. Because id holds the last one tried, a break leaves the
    // missing id behind for the error message after the block.
    missingId: {
      id = R.id.noRidesText;
      TextView noRidesText = ViewBindings.findChildViewById(rootView, id);
      if (noRidesText == null) {
        break missingId;
      }
      id = R.id.tripList;
      RecyclerView tripList = ViewBindings.findChildViewById(rootView, id);
      if (tripList == null) {
        break missingId;
      }
      id = R.id.planRideBtn;
      MaterialButton planRideBtn = ViewBindings.findChildViewById(rootView, id);
      if (planRideBtn == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, noRidesText, planRideBtn, tripList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
