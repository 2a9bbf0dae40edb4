/*
 * Binds a summary layout with a ConstraintLayout root: a project-defined
 * RadarReservationWithBackgroundView, an image, several text views and an OK button. The inflate
 * overloads inflate the layout resource and pass its root to bind, and bind can be called directly
 * on a root inflated elsewhere. bind resolves the IDs in declaration order and builds the binding
 * only when all are present; otherwise it throws with the name of the first missing one.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.RadarReservationWithBackgroundView;
import pl.express.traficar.R;

/** View binding for layout/fragment_radar_summary.xml. */
public final class FragmentRadarSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same ID constant as FragmentRadarBinding's reservation view but expects
   * RadarReservationWithBackgroundView; a view of another class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RadarReservationWithBackgroundView radarActivateReservationBtn;

  @NonNull
  public final ImageView radarActiveCarsIv;

  @NonNull
  public final TextView radarActiveCarsTv;

  @NonNull
  public final TextView radarActiveDateTv;

  @NonNull
  public final MaterialButton radarActiveDialogOkBtn;

  @NonNull
  public final TextView radarActiveRangeTv;

  @NonNull
  public final TextView radarActiveTimeTv;

  /**
   * Takes the views in the same order bind passes them and stores them unchecked.
   */
  public FragmentRadarSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadarReservationWithBackgroundView radarActivateReservationBtn,
      @NonNull ImageView radarActiveCarsIv,
      @NonNull TextView radarActiveCarsTv,
      @NonNull TextView radarActiveDateTv,
      @NonNull MaterialButton radarActiveDialogOkBtn,
      @NonNull TextView radarActiveRangeTv,
      @NonNull TextView radarActiveTimeTv) {
    this.rootView = rootView;
    this.radarActivateReservationBtn = radarActivateReservationBtn;
    this.radarActiveCarsIv = radarActiveCarsIv;
    this.radarActiveCarsTv = radarActiveCarsTv;
    this.radarActiveDateTv = radarActiveDateTv;
    this.radarActiveDialogOkBtn = radarActiveDialogOkBtn;
    this.radarActiveRangeTv = radarActiveRangeTv;
    this.radarActiveTimeTv = radarActiveTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_radar_summary, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Single exit for missing views: a break skips construction and keeps the failing ID in id.
    missingId: {
      id = R.id.radarActivateReservationBtn;
      // Lookups stay inside rootView, so the same ID used in another layout does not interfere.
      RadarReservationWithBackgroundView radarActivateReservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarActivateReservationBtn == null) {
        break missingId;
      }

      id = R.id.radarActiveCarsIv;
      ImageView radarActiveCarsIv = ViewBindings.findChildViewById(rootView, id);
      if (radarActiveCarsIv == null) {
        break missingId;
      }

      id = R.id.radarActiveCarsTv;
      TextView radarActiveCarsTv = ViewBindings.findChildViewById(rootView, id);
      if (radarActiveCarsTv == null) {
        break missingId;
      }

      id = R.id.radarActiveDateTv;
      TextView radarActiveDateTv = ViewBindings.findChildViewById(rootView, id);
      if (radarActiveDateTv == null) {
        break missingId;
      }

      id = R.id.radarActiveDialogOkBtn;
      MaterialButton radarActiveDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarActiveDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.radarActiveRangeTv;
      TextView radarActiveRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (radarActiveRangeTv == null) {
        break missingId;
      }

      id = R.id.radarActiveTimeTv;
      TextView radarActiveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (radarActiveTimeTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentRadarSummaryBinding((ConstraintLayout) rootView, radarActivateReservationBtn, radarActiveCarsIv, radarActiveCarsTv, radarActiveDateTv, radarActiveDialogOkBtn, radarActiveRangeTv, radarActiveTimeTv);
    }
    // Example: if radarActiveDialogOkBtn is missing, the four lookups before it succeed and the
    // message names radarActiveDialogOkBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
