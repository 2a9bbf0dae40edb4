/*
 * Wraps view_trip_type_switch in four fields. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up the four ids in a fixed order and throws a
 * NullPointerException naming the first one that has no view. Only bind creates instances, through
 * the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.SegmentedButton;
import pl.calnenex.carsharing.util.views.SegmentedContainer;
import pl.express.traficar.R;

/** View binding for layout/view_trip_type_switch.xml: the business / private trip switch. */
public final class TripTypeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any kind of view under this id.
   */
  @NonNull
  public final View preSegmentedGroup;

  @NonNull
  public final SegmentedContainer segmentedSwitchGroup;

  @NonNull
  public final SegmentedButton switchButton1;

  @NonNull
  public final SegmentedButton switchButton2;

  private TripTypeSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull View preSegmentedGroup,
      @NonNull SegmentedContainer segmentedSwitchGroup, @NonNull SegmentedButton switchButton1,
      @NonNull SegmentedButton switchButton2) {
    this.rootView = rootView;
    this.preSegmentedGroup = preSegmentedGroup;
    this.segmentedSwitchGroup = segmentedSwitchGroup;
    this.switchButton1 = switchButton1;
    this.switchButton2 = switchButton2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripTypeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripTypeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root instead of the parent. A parent
    // passed here still supplies layout params, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_trip_type_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripTypeSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for. A
    // successful run returns from inside the block.
    missingId: {
      id = R.id.preSegmentedGroup;
      View preSegmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (preSegmentedGroup == null) {
        break missingId;
      }

      id = R.id.segmentedSwitchGroup;
      SegmentedContainer segmentedSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedSwitchGroup == null) {
        break missingId;
      }

      id = R.id.switchButton1;
      SegmentedButton switchButton1 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton1 == null) {
        break missingId;
      }

      id = R.id.switchButton2;
      SegmentedButton switchButton2 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TripTypeSwitchBinding((ConstraintLayout) rootView, preSegmentedGroup,
          segmentedSwitchGroup, switchButton1, switchButton2);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
