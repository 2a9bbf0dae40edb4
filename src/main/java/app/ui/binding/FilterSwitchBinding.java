/*
 * Binds a FilterView root that holds a switch and a label; the references are fixed by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import pl.calnenex.carsharing.util.views.FilterView;
import androidx.viewbinding.ViewBinding;

public final class FilterSwitchBinding implements ViewBinding {

  @NonNull
  public final FilterView root;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final SwitchCompat filterSwitch;

  @NonNull
  public final TextView filterTv;

  public FilterSwitchBinding(@NonNull FilterView root, @NonNull SwitchCompat switchCompat,
      @NonNull TextView labelView) {
    this.root = root;
    this.switchCompat = switchCompat;
    // switchCompat and filterSwitch name the same SwitchCompat, so anything set through either
    // field acts on one widget.
    this.filterSwitch = switchCompat;
    // The labelView parameter is stored under the name filterTv.
    this.filterTv = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
