/*
 * Holds an icon and a label from a row layout as typed fields, with getRoot returning the row's
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ImageView leftIconIv;

  /**
   * The arguments run icon, label, root. That is neither the field order nor the root-first order
   * used by most bindings in this package.
   */
  public ImageTextRowBinding(@NonNull ImageView leftIconIv, @NonNull TextView labelTextView,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.leftIconIv = leftIconIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
