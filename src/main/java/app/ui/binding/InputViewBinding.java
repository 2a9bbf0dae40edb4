package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.InputView;

/**
 * The root here is an InputView, not a ConstraintLayout.
 */
public final class InputViewBinding implements ViewBinding {
  @NonNull
  public final InputView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * icon and clearIcon are both ImageView and sit apart in this list, so mixing them up compiles.
   * divider is typed as a plain View.
   */
  public InputViewBinding(@NonNull final InputView rootView, @NonNull final View divider,
      @NonNull final ImageView icon, @NonNull final TextView label, @NonNull final EditText input,
      @NonNull final ImageView clearIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
    this.input = input;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
