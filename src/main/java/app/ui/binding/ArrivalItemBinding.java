/*
 * Holds an ArrivalView root together with its title and time text views, which callers pass in
 * already resolved through the public constructor; getRoot hands back the ArrivalView for
 * attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.calnenex.carsharing.util.views.ArrivalView;

public final class ArrivalItemBinding implements ViewBinding {
  @NonNull
  public final ArrivalView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  public ArrivalItemBinding(@NonNull ArrivalView rootView, @NonNull TextView titleText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
