/*
 * Binds a range selection layout with a ConstraintLayout root: back and next buttons, a SeekBar
 * and the text views around it. The inflate overloads inflate the layout resource and pass its
 * root to bind. bind finds each ID in the order the fields are declared and either returns a fully
 * built binding or throws naming the first ID it could not find.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_radar_area.xml. */
public final class FragmentRadarAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton radarBackButton;

  @NonNull
  public final TextView radarMaxLabel;

  @NonNull
  public final MaterialButton radarNextButton;

  @NonNull
  public final TextView radarRangeStep;

  /**
   * Typed as the platform SeekBar, so a layout that places a different class under this ID fails
   * in bind with a ClassCastException.
   */
  @NonNull
  public final SeekBar xRadarRangeSeekbar;

  @NonNull
  public final TextView xRadarRangeText;

  /**
   * Argument order must match the order bind passes the found views in; all are stored without
   * checks.
   */
  public FragmentRadarAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton radarBackButton,
      @NonNull TextView radarMaxLabel,
      @NonNull MaterialButton radarNextButton,
      @NonNull TextView radarRangeStep,
      @NonNull SeekBar xRadarRangeSeekbar,
      @NonNull TextView xRadarRangeText) {
    this.rootView = rootView;
    this.radarBackButton = radarBackButton;
    this.radarMaxLabel = radarMaxLabel;
    this.radarNextButton = radarNextButton;
    this.radarRangeStep = radarRangeStep;
    this.xRadarRangeSeekbar = xRadarRangeSeekbar;
    this.xRadarRangeText = xRadarRangeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_radar_area, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarAreaBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for missing views: breaking out skips the constructor and goes to the error path
    // with id still set.
    missingId: {
      id = R.id.radarBackButton;
      MaterialButton radarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (radarBackButton == null) {
        break missingId;
      }

      id = R.id.radarMaxLabel;
      TextView radarMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (radarMaxLabel == null) {
        break missingId;
      }

      id = R.id.radarNextButton;
      MaterialButton radarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (radarNextButton == null) {
        break missingId;
      }

      id = R.id.radarRangeStep;
      TextView radarRangeStep = ViewBindings.findChildViewById(rootView, id);
      if (radarRangeStep == null) {
        break missingId;
      }

      id = R.id.xRadarRangeSeekbar;
      SeekBar xRadarRangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (xRadarRangeSeekbar == null) {
        break missingId;
      }

      id = R.id.xRadarRangeText;
      TextView xRadarRangeText = ViewBindings.findChildViewById(rootView, id);
      if (xRadarRangeText == null) {
        break missingId;
      }

      // Cast requires the root to be a ConstraintLayout.
      return new FragmentRadarAreaBinding((ConstraintLayout) rootView, radarBackButton, radarMaxLabel, radarNextButton, radarRangeStep, xRadarRangeSeekbar, xRadarRangeText);
    }
    // Example: if xRadarRangeText is absent, the five lookups before it succeed and the message
    // reports xRadarRangeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
