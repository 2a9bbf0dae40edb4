/*
 * Binds activity_radar: inflate builds the view tree and passes its root to bind, which looks up
 * grayOutContentContainer, mainContainer and secondarySheetContainer under it and keeps all three
 * as fields beside the root. Each view looked up is stored, so no lookup only checks presence.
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

/** View binding for layout/activity_radar.xml. */
public final class ActivityRadarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout grayOutContentContainer;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout secondarySheetContainer;

  public ActivityRadarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout grayOutContentContainer,
      @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout secondarySheetContainer) {
    this.rootView = rootView;
    this.grayOutContentContainer = grayOutContentContainer;
    this.mainContainer = mainContainer;
    this.secondarySheetContainer = secondarySheetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the root is added to parent here instead, so bind always
    // receives the inflated root. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view in the order
    // checked here, and the message below names it through getResourceName.
    missingId: {
      id = R.id.grayOutContentContainer;
      FrameLayout grayOutContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (grayOutContentContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.secondarySheetContainer;
      FrameLayout secondarySheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondarySheetContainer == null) {
        break missingId;
      }

      // Each assignment above casts to FrameLayout, so a view of another class under one of these
      // ids throws ClassCastException there instead of reaching a null check; a root that is not a
      // ConstraintLayout fails this cast the same way.
      return new ActivityRadarBinding((ConstraintLayout) rootView, grayOutContentContainer, mainContainer, secondarySheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
