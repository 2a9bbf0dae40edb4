package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import l5.a_2;
import l5.b_2;
import pl.express.traficar.R;

public final class TimePickerBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button pickDayButton;

  @NonNull
  public final Button pickHourButton;

  @NonNull
  public final TextView title;

  public TimePickerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button pickDayButton, @NonNull final Button pickHourButton,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.pickDayButton = pickDayButton;
    this.pickHourButton = pickHourButton;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks the children in order: day button, hour button, title. The first one missing is named
   * in the thrown message.
   */
  @NonNull
  public static TimePickerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.pickDayBtn;
      Button pickDayButton = (Button) b_2.a(id, rootView);
      if (pickDayButton == null) {
        break missingId;
      }

      id = R.id.pickHourBtn;
      Button pickHourButton = (Button) b_2.a(id, rootView);
      if (pickHourButton == null) {
        break missingId;
      }

      id = R.id.time_picker_title;
      TextView title = (TextView) b_2.a(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type fails here, after all
      // three children were found.
      return new TimePickerBinding((ConstraintLayout) rootView, pickDayButton, pickHourButton,
          title);
    }
    // id still holds the id of the failed check, because each check sets it before testing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
