/*
 * Binds a two-button segmented control. bind finds a container, a SegmentedContainer and two
 * SegmentedButton views by ID, in that order. The first lookup that returns null ends the labeled
 * block, and the code after the block throws with that view's resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.calnenex.carsharing.util.views.SegmentedButton;
import pl.calnenex.carsharing.util.views.SegmentedContainer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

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
   * root and container are both ConstraintLayout, and the two buttons share a type, so swapped
   * arguments are not caught by the compiler.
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

  @NonNull
  public static SegmentedControlBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, which after a break is the one that
    // failed. With no secondButton, for example, three lookups pass and the message names
    // secondButton.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.segmentedContainer;
      SegmentedContainer segmentedContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentedContainer == null) {
        break missingId;
      }

      id = R.id.firstButton;
      SegmentedButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      SegmentedButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // This line is reached only when all four views were found; rootView itself must be a
      // ConstraintLayout for the cast.
      return new SegmentedControlBinding((ConstraintLayout) rootView, container, segmentedContainer,
          firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
