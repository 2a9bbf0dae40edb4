/*
 * Keeps a ConstraintLayout root with an icon ImageView and two TextViews, one for a title and one
 * for a description.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descriptionText;

  /**
   * The parameter order differs from the field order: the icon comes first, the root last, and the
   * title comes before the description. Positional callers must follow this signature, not the
   * field list.
   */
  public IconTextBinding(@NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
