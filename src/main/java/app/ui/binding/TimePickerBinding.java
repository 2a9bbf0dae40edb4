/*
 * Finds two Buttons and a TextView under an inflated view and wraps them with the root, so a time
 * picker screen can reach them by field. bind is the entry point: it looks up each ID in turn and
 * either returns a binding or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class TimePickerBinding implements ViewBinding {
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

  @NonNull
  public static TimePickerBinding bind(@NonNull final View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the lookup that
    // failed; for example, with pickDayBtn found and pickHourBtn absent, the message names
    // pickHourBtn.
    int id;
    missingId: {
      id = R.id.pickDayBtn;
      Button pickDayButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDayButton == null) {
        break missingId;
      }

      id = R.id.pickHourBtn;
      Button pickHourButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickHourButton == null) {
        break missingId;
      }

      id = R.id.time_picker_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, because only its children
      // were checked.
      return new TimePickerBinding((ConstraintLayout) rootView, pickDayButton, pickHourButton,
          title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
