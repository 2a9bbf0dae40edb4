/*
 * Binds the views of layout fragment_radar_time to typed public fields: six buttons and one text
 * view under a ConstraintLayout root. Both inflate overloads build the view tree from the layout
 * and pass its root to bind. bind looks up every required child by id, casts the root and hands
 * them all to the constructor. The object then holds only these references, and getRoot returns
 * the same root on each call, while the fields reach its children.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_radar_time.xml. */
public final class FragmentRadarTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton radarActivateButton;

  @NonNull
  public final MaterialButton radarBackButton;

  @NonNull
  public final Button radarPickDateBtn;

  @NonNull
  public final Button radarPickEndDateBtn;

  @NonNull
  public final Button radarPickEndTimeBtn;

  @NonNull
  public final Button radarPickStartTimeBtn;

  @NonNull
  public final TextView radarTimeStep;

  public FragmentRadarTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton radarActivateButton,
      @NonNull MaterialButton radarBackButton,
      @NonNull Button radarPickDateBtn,
      @NonNull Button radarPickEndDateBtn,
      @NonNull Button radarPickEndTimeBtn,
      @NonNull Button radarPickStartTimeBtn,
      @NonNull TextView radarTimeStep) {
    this.rootView = rootView;
    this.radarActivateButton = radarActivateButton;
    this.radarBackButton = radarBackButton;
    this.radarPickDateBtn = radarPickDateBtn;
    this.radarPickEndDateBtn = radarPickEndDateBtn;
    this.radarPickEndTimeBtn = radarPickEndTimeBtn;
    this.radarPickStartTimeBtn = radarPickStartTimeBtn;
    this.radarTimeStep = radarTimeStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root rather than the parent, while a non-null
    // parent still supplies the LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_radar_time, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarTimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.radarActivateButton;
      // findChildViewById is generic, so a child of another class at this id fails with
      // ClassCastException on assignment instead of yielding null.
      MaterialButton radarActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (radarActivateButton == null) {
        break missingId;
      }

      id = R.id.radarBackButton;
      MaterialButton radarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (radarBackButton == null) {
        break missingId;
      }

      id = R.id.radarPickDateBtn;
      Button radarPickDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarPickDateBtn == null) {
        break missingId;
      }

      id = R.id.radarPickEndDateBtn;
      Button radarPickEndDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarPickEndDateBtn == null) {
        break missingId;
      }

      id = R.id.radarPickEndTimeBtn;
      Button radarPickEndTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarPickEndTimeBtn == null) {
        break missingId;
      }

      id = R.id.radarPickStartTimeBtn;
      Button radarPickStartTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarPickStartTimeBtn == null) {
        break missingId;
      }

      id = R.id.radarTimeStep;
      TextView radarTimeStep = ViewBindings.findChildViewById(rootView, id);
      if (radarTimeStep == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root given to bind is a ConstraintLayout.
      return new FragmentRadarTimeBinding((ConstraintLayout) rootView, radarActivateButton, radarBackButton, radarPickDateBtn, radarPickEndDateBtn, radarPickEndTimeBtn, radarPickStartTimeBtn, radarTimeStep);
    }
    // Reached only by a break, so the message names the first missing id in lookup order, in
    // resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
