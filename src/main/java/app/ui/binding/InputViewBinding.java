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
  public final EditText ivTextTv;

  @NonNull
  public final ImageView ivTogglePasswordIv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView ivLabelTv;

  /**
   * ivIcon and ivTogglePasswordIv are both ImageView and sit apart in this list, so mixing them up
   * compiles. divider is typed as a plain View.
   */
  public InputViewBinding(@NonNull final InputView rootView, @NonNull final View divider,
      @NonNull final ImageView ivIcon, @NonNull final TextView ivLabelTv, @NonNull final EditText ivTextTv,
      @NonNull final ImageView ivTogglePasswordIv) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.ivLabelTv = ivLabelTv;
    this.ivTextTv = ivTextTv;
    this.ivTogglePasswordIv = ivTogglePasswordIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
