/*
 * Binds the calendar details layout: a ConstraintLayout root holding a toolbar, an add-reservation
 * button, a RecyclerView and a no-rides text. bind checks these four IDs in order. The toolbar is
 * found as a plain View and handed to ToolbarBinding.bind, so that field holds a nested binding
 * rather than a view. An absent ID ends in a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class CalendarDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built in bind over the view with R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final Button xAddReservationBtn;

  @NonNull
  public final RecyclerView xCalendarDetailsRv;

  @NonNull
  public final TextView xNoRidesTv;

  public CalendarDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbar,
      @NonNull Button xAddReservationBtn,
      @NonNull RecyclerView xCalendarDetailsRv,
      @NonNull TextView xNoRidesTv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.xAddReservationBtn = xAddReservationBtn;
    this.xCalendarDetailsRv = xCalendarDetailsRv;
    this.xNoRidesTv = xNoRidesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is csb_fragment_calendar_details. parent only lends layout params
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.csb_fragment_calendar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the toolbar view was found. Anything ToolbarBinding.bind throws for
      // its own children passes straight out, not through the missing-ID message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.xAddReservationBtn;
      Button xAddReservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (xAddReservationBtn == null) {
        break missingId;
      }

      id = R.id.xCalendarDetailsRv;
      RecyclerView xCalendarDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (xCalendarDetailsRv == null) {
        break missingId;
      }

      id = R.id.xNoRidesTv;
      TextView xNoRidesTv = ViewBindings.findChildViewById(rootView, id);
      if (xNoRidesTv == null) {
        break missingId;
      }

      // The constructor receives the nested toolbar binding, not the raw toolbar view, and the
      // root cast fails with ClassCastException for a non-ConstraintLayout.
      return new CalendarDetailsBinding((ConstraintLayout) rootView, binding_toolbar, xAddReservationBtn, xCalendarDetailsRv, xNoRidesTv);
    }
    // This is reached only by a break, with id set to the first of toolbar, xAddReservationBtn,
    // xCalendarDetailsRv and xNoRidesTv found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
