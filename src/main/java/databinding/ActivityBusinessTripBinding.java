/*
 * Binds activity_business_trip: both inflate overloads build the view tree and pass its root to
 * bind, which checks that five ids exist under it but keeps only the root and
 * grayOutContentContainer. A missing id ends in a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/activity_business_trip.xml. */
public final class ActivityBusinessTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout grayOutContentContainer;

  public ActivityBusinessTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout grayOutContentContainer) {
    this.rootView = rootView;
    this.grayOutContentContainer = grayOutContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand, so bind always gets the layout's own
    // root; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_business_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessTripBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view for the message
    // below. With mainSheetContainer missing, for example, id ends as R.id.mainSheetContainer and
    // toolbar is never looked up. container, mainSheetContainer, toolbar and toolbarWrapper are
    // only checked for presence.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.grayOutContentContainer;
      FrameLayout grayOutContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (grayOutContentContainer == null) {
        break missingId;
      }

      id = R.id.mainSheetContainer;
      View mainSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainSheetContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarWrapper;
      View toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityBusinessTripBinding((ConstraintLayout) rootView, grayOutContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
