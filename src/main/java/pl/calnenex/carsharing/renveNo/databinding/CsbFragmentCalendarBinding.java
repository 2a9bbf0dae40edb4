/*
 * Binds the calendar screen: a nested toolbar binding, a CalendarView, previous and next image
 * views, and texts for month and year. inflate builds the tree and calls bind, which checks each
 * child in field order and throws NullPointerException naming the first missing ID. The toolbar
 * child is not kept as a view. bind wraps it in its own ToolbarBinding, so callers reach the
 * toolbar's views through that binding.
 */
package pl.calnenex.carsharing.renveNo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kizitonwose.calendar.view.CalendarView;
import databinding.ToolbarBinding;
import pl.express.traficar.R;

public final class CsbFragmentCalendarBinding implements ViewBinding {
  /**
   * Private; getRoot() is the only way to reach the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CalendarView xCalendarCv;

  @NonNull
  public final ImageView xCalendarNextBtn;

  @NonNull
  public final ImageView xCalendarPrevBtn;

  @NonNull
  public final TextView xMonthTv;

  @NonNull
  public final TextView xYearTv;

  public CsbFragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbar,
      @NonNull CalendarView xCalendarCv,
      @NonNull ImageView xCalendarNextBtn,
      @NonNull ImageView xCalendarPrevBtn,
      @NonNull TextView xMonthTv,
      @NonNull TextView xYearTv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.xCalendarCv = xCalendarCv;
    this.xCalendarNextBtn = xCalendarNextBtn;
    this.xCalendarPrevBtn = xCalendarPrevBtn;
    this.xMonthTv = xMonthTv;
    this.xYearTv = xYearTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsbFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsbFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent true adds the root to parent afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.csb_fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsbFragmentCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Looked up as a plain View because only ToolbarBinding.bind uses it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built right after the toolbar view is found and before the calendar
      // lookups, so anything ToolbarBinding.bind throws comes before a missing calendar child is
      // reported.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.xCalendarCv;
      CalendarView xCalendarCv = ViewBindings.findChildViewById(rootView, id);
      if (xCalendarCv == null) {
        break missingId;
      }

      id = R.id.xCalendarNextBtn;
      ImageView xCalendarNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (xCalendarNextBtn == null) {
        break missingId;
      }

      id = R.id.xCalendarPrevBtn;
      ImageView xCalendarPrevBtn = ViewBindings.findChildViewById(rootView, id);
      if (xCalendarPrevBtn == null) {
        break missingId;
      }

      id = R.id.xMonthTv;
      TextView xMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (xMonthTv == null) {
        break missingId;
      }

      id = R.id.xYearTv;
      TextView xYearTv = ViewBindings.findChildViewById(rootView, id);
      if (xYearTv == null) {
        break missingId;
      }

      // The nested binding, not the toolbar view, goes to the constructor.
      return new CsbFragmentCalendarBinding((ConstraintLayout) rootView, binding_toolbar, xCalendarCv, xCalendarNextBtn, xCalendarPrevBtn, xMonthTv, xYearTv);
    }
    // id here is whichever of the six top-level lookups came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
