package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.calnenex.carsharing.util.views.SegmentedButton;
import pl.calnenex.carsharing.util.views.SegmentedContainer;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a segmented control with two buttons. root and container are both ConstraintLayouts
 * but are kept as separate fields.
 */
public final class SegmentedControlBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SegmentedContainer segmentedContainer;

  @NonNull
  public final SegmentedButton firstButton;

  @NonNull
  public final SegmentedButton secondButton;

  /**
   * Arguments follow field order. root and container share a type, as do the two buttons, so
   * swapped arguments still compile.
   */
  public SegmentedControlBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull SegmentedContainer segmentedContainer,
      @NonNull SegmentedButton firstButton, @NonNull SegmentedButton secondButton) {
    this.root = root;
    this.container = container;
    this.segmentedContainer = segmentedContainer;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
