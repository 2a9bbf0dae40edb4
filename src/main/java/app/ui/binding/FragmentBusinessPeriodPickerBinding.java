/*
 * Binds the twelve child views of the fragment_business_period_picker layout, covering month
 * navigation, a calendar, start and end dates with icons, a warning tooltip and a confirm button.
 * inflate creates the tree and calls bind. bind looks up each id in a fixed order and fails on the
 * first missing one. The constructor takes its arguments in an order different from both the
 * fields and the lookups, so bind's final call must match the constructor exactly.
 */
package app.ui.binding;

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
import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendar.view.CalendarView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_business_period_picker.
 */
public final class FragmentBusinessPeriodPickerBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both give the same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView previousMonthImage;

  @NonNull
  public final TextView calendarMonthYearText;

  @NonNull
  public final ImageView nextMonthImage;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final ImageView calendarStartIc;

  @NonNull
  public final ImageView calendarEndIc;

  @NonNull
  public final ImageView endDateIcon;

  /**
   * A ConstraintLayout of its own inside the root, exposed so the whole tooltip can be handled as
   * one view.
   */
  @NonNull
  public final ConstraintLayout warningTooltip;

  @NonNull
  public final TextView warningDescription;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Parameter order: the root, then calendarMonthYearText, calendarView, confirmButton,
   * endDateText, nextMonthImage, previousMonthImage, startDateText, warningDescription and
   * warningTooltip, then the three icons last. Many parameters share a type (four TextViews and
   * five ImageViews), so a swapped argument compiles but binds the wrong view.
   */
  public FragmentBusinessPeriodPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView calendarMonthYearText, @NonNull CalendarView calendarView, @NonNull MaterialButton confirmButton, @NonNull TextView endDateText, @NonNull ImageView nextMonthImage, @NonNull ImageView previousMonthImage, @NonNull TextView startDateText, @NonNull TextView warningDescription, @NonNull ConstraintLayout warningTooltip, @NonNull ImageView calendarStartIc, @NonNull ImageView calendarEndIc, @NonNull ImageView endDateIcon) {
    // Assignment order does not matter; every final field is set exactly once before the
    // constructor returns.
    this.calendarStartIc = calendarStartIc;
    this.calendarEndIc = calendarEndIc;
    this.endDateIcon = endDateIcon;
    this.rootView = rootView;
    this.calendarMonthYearText = calendarMonthYearText;
    this.calendarView = calendarView;
    this.confirmButton = confirmButton;
    this.endDateText = endDateText;
    this.nextMonthImage = nextMonthImage;
    this.previousMonthImage = previousMonthImage;
    this.startDateText = startDateText;
    this.warningDescription = warningDescription;
    this.warningTooltip = warningTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessPeriodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessPeriodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, the root is added to parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_business_period_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessPeriodPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow field order, not constructor order. When several views are missing,
      // previousMonthImage is checked first and the icons last.
      id = R.id.previousMonthImage;
      ImageView previousMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthImage == null) {
        break missingId;
      }
      id = R.id.calendarMonthYearText;
      TextView calendarMonthYearText = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthYearText == null) {
        break missingId;
      }
      id = R.id.nextMonthImage;
      ImageView nextMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthImage == null) {
        break missingId;
      }
      id = R.id.calendarView;
      // The lookup result is cast to the library's CalendarView on assignment; a view of another
      // class under this id throws ClassCastException.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      id = R.id.startDateText;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }
      id = R.id.endDateText;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }
      id = R.id.warningTooltip;
      ConstraintLayout warningTooltip = ViewBindings.findChildViewById(rootView, id);
      if (warningTooltip == null) {
        break missingId;
      }
      id = R.id.warningDescription;
      // Found by searching the whole subtree under the root, so it resolves whether or not it sits
      // inside warningTooltip.
      TextView warningDescription = ViewBindings.findChildViewById(rootView, id);
      if (warningDescription == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.calendarStartIc;
      ImageView calendarStartIc = ViewBindings.findChildViewById(rootView, id);
      if (calendarStartIc == null) {
        break missingId;
      }
      id = R.id.calendarEndIc;
      ImageView calendarEndIc = ViewBindings.findChildViewById(rootView, id);
      if (calendarEndIc == null) {
        break missingId;
      }
      id = R.id.endDateIcon;
      // endDateIcon is a separate id from calendarEndIc; both must exist for bind to succeed.
      ImageView endDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (endDateIcon == null) {
        break missingId;
      }
      // The arguments are reordered here to match the constructor, not the lookups; editing either
      // list without the other misplaces views of the same type.
      return new FragmentBusinessPeriodPickerBinding((ConstraintLayout) rootView, calendarMonthYearText, calendarView, confirmButton, endDateText, nextMonthImage, previousMonthImage, startDateText, warningDescription, warningTooltip, calendarStartIc, calendarEndIc, endDateIcon);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
