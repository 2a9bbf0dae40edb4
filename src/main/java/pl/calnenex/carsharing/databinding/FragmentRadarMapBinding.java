/*
 * Binds a map step layout with a ConstraintLayout root, exposing two FrameLayouts and a hide
 * ImageView. The inflate overloads inflate the layout and pass it to bind. bind finds each ID in
 * turn and throws, naming the first missing one, before building the binding.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/fragment_radar_map.xml. */
public final class FragmentRadarMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout radarMapContainer;

  @NonNull
  public final ImageView radarMapHideBtn;

  /**
   * Bound only as a FrameLayout; any more specific view placed in it is reached through its
   * children, not through this field.
   */
  @NonNull
  public final FrameLayout radarMapMv;

  public FragmentRadarMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout radarMapContainer,
      @NonNull ImageView radarMapHideBtn,
      @NonNull FrameLayout radarMapMv) {
    this.rootView = rootView;
    this.radarMapContainer = radarMapContainer;
    this.radarMapHideBtn = radarMapHideBtn;
    this.radarMapMv = radarMapMv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_radar_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarMapBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out here with id set to that lookup's ID.
    missingId: {
      id = R.id.radarMapContainer;
      FrameLayout radarMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (radarMapContainer == null) {
        break missingId;
      }

      id = R.id.radarMapHideBtn;
      ImageView radarMapHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarMapHideBtn == null) {
        break missingId;
      }

      id = R.id.radarMapMv;
      FrameLayout radarMapMv = ViewBindings.findChildViewById(rootView, id);
      if (radarMapMv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentRadarMapBinding((ConstraintLayout) rootView, radarMapContainer, radarMapHideBtn, radarMapMv);
    }
    // Example: with radarMapHideBtn missing, the container lookup succeeds and the message names
    // radarMapHideBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
