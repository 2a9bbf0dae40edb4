/*
 * Gathers ten MaterialButtons, a FrameLayout card, an inner ConstraintLayout and a nested
 * SimpleLayoutBinding under one ConstraintLayout root, which getRoot returns. The nested binding
 * is held as an object rather than as a view, so its views are reached through that object and not
 * directly from this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class MaterialButtonGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a binding object, not a view, and passed as the last constructor argument.
   */
  @NonNull
  public final SimpleLayoutBinding bottomSheetLayout;

  @NonNull
  public final MaterialButton eightButton;

  @NonNull
  public final MaterialButton fiveButton;

  @NonNull
  public final MaterialButton fourButton;

  @NonNull
  public final MaterialButton nineButton;

  /**
   * A ConstraintLayout distinct from rootView. getRoot returns rootView, never this one.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton sevenButton;

  @NonNull
  public final FrameLayout signedInCard;

  @NonNull
  public final MaterialButton sixButton;

  @NonNull
  public final MaterialButton tenButton;

  @NonNull
  public final MaterialButton threeButton;

  @NonNull
  public final MaterialButton twoButton;

  @NonNull
  public final MaterialButton zeroButton;

  /**
   * The MaterialButton parameters run eight, five, four, nine, seven, six, ten, then root and
   * signedInCard, then three, two, zero. All ten buttons share one type, so a shifted argument
   * compiles yet binds a button to the wrong field. bottomSheetLayout comes last.
   */
  public MaterialButtonGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton eightButton, @NonNull MaterialButton fiveButton,
      @NonNull MaterialButton fourButton, @NonNull MaterialButton nineButton,
      @NonNull MaterialButton sevenButton, @NonNull MaterialButton sixButton,
      @NonNull MaterialButton tenButton, @NonNull ConstraintLayout root,
      @NonNull FrameLayout signedInCard, @NonNull MaterialButton threeButton,
      @NonNull MaterialButton twoButton, @NonNull MaterialButton zeroButton,
      @NonNull SimpleLayoutBinding bottomSheetLayout) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.eightButton = eightButton;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.nineButton = nineButton;
    this.root = root;
    this.sevenButton = sevenButton;
    this.signedInCard = signedInCard;
    this.sixButton = sixButton;
    this.tenButton = tenButton;
    this.threeButton = threeButton;
    this.twoButton = twoButton;
    this.zeroButton = zeroButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
