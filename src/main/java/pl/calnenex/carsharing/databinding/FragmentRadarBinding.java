/*
 * Binds a layout with a CoordinatorLayout root that holds a bottom sheet with text, image,
 * progress and button views, a project-defined RadarReservationView and a FrameLayout for
 * messages. The inflate overloads inflate the layout resource and pass the result to bind; bind
 * may also be used on an already inflated root. bind resolves each required ID in the order the
 * fields are declared, and the first missing one ends the search with an exception naming it. A
 * returned binding therefore holds a non-null reference for every field, all from the same tree.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.RadarReservationView;
import pl.express.traficar.R;

/** View binding for layout/fragment_radar.xml. */
public final class FragmentRadarBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Expected to be a RadarReservationView; a view of another class under this ID causes a
   * ClassCastException in bind.
   */
  @NonNull
  public final RadarReservationView radarActivateReservationBtn;

  @NonNull
  public final ConstraintLayout radarBottomSheet;

  @NonNull
  public final ImageView radarCarsIv;

  @NonNull
  public final TextView radarCarsTv;

  @NonNull
  public final ImageView radarCloseBtn;

  @NonNull
  public final TextView radarDateTv;

  @NonNull
  public final MaterialButton radarDeactivateButton;

  @NonNull
  public final ProgressBar radarLoadingPb;

  @NonNull
  public final TextView radarRangeTv;

  @NonNull
  public final TextView radarTimeTv;

  /**
   * Plain FrameLayout container; what goes in it is decided by its users.
   */
  @NonNull
  public final FrameLayout sheetMessageContainer;

  /**
   * Stores the given views as they are; the order of parameters must match the order used in
   * bind's constructor call.
   */
  public FragmentRadarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadarReservationView radarActivateReservationBtn,
      @NonNull ConstraintLayout radarBottomSheet,
      @NonNull ImageView radarCarsIv,
      @NonNull TextView radarCarsTv,
      @NonNull ImageView radarCloseBtn,
      @NonNull TextView radarDateTv,
      @NonNull MaterialButton radarDeactivateButton,
      @NonNull ProgressBar radarLoadingPb,
      @NonNull TextView radarRangeTv,
      @NonNull TextView radarTimeTv,
      @NonNull FrameLayout sheetMessageContainer) {
    this.rootView = rootView;
    this.radarActivateReservationBtn = radarActivateReservationBtn;
    this.radarBottomSheet = radarBottomSheet;
    this.radarCarsIv = radarCarsIv;
    this.radarCarsTv = radarCarsTv;
    this.radarCloseBtn = radarCloseBtn;
    this.radarDateTv = radarDateTv;
    this.radarDeactivateButton = radarDeactivateButton;
    this.radarLoadingPb = radarLoadingPb;
    this.radarRangeTv = radarRangeTv;
    this.radarTimeTv = radarTimeTv;
    this.sheetMessageContainer = sheetMessageContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the next step so that bind gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_radar, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup result breaks out of this block, skipping construction and keeping in id
    // the ID that was not found.
    missingId: {
      id = R.id.radarActivateReservationBtn;
      RadarReservationView radarActivateReservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarActivateReservationBtn == null) {
        break missingId;
      }

      id = R.id.radarBottomSheet;
      ConstraintLayout radarBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (radarBottomSheet == null) {
        break missingId;
      }

      id = R.id.radarCarsIv;
      ImageView radarCarsIv = ViewBindings.findChildViewById(rootView, id);
      if (radarCarsIv == null) {
        break missingId;
      }

      id = R.id.radarCarsTv;
      TextView radarCarsTv = ViewBindings.findChildViewById(rootView, id);
      if (radarCarsTv == null) {
        break missingId;
      }

      id = R.id.radarCloseBtn;
      ImageView radarCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarCloseBtn == null) {
        break missingId;
      }

      id = R.id.radarDateTv;
      TextView radarDateTv = ViewBindings.findChildViewById(rootView, id);
      if (radarDateTv == null) {
        break missingId;
      }

      id = R.id.radarDeactivateButton;
      MaterialButton radarDeactivateButton = ViewBindings.findChildViewById(rootView, id);
      if (radarDeactivateButton == null) {
        break missingId;
      }

      id = R.id.radarLoadingPb;
      ProgressBar radarLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (radarLoadingPb == null) {
        break missingId;
      }

      id = R.id.radarRangeTv;
      TextView radarRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (radarRangeTv == null) {
        break missingId;
      }

      id = R.id.radarTimeTv;
      TextView radarTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (radarTimeTv == null) {
        break missingId;
      }

      id = R.id.sheetMessageContainer;
      FrameLayout sheetMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetMessageContainer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast requires a CoordinatorLayout.
      return new FragmentRadarBinding((CoordinatorLayout) rootView, radarActivateReservationBtn, radarBottomSheet, radarCarsIv, radarCarsTv, radarCloseBtn, radarDateTv, radarDeactivateButton, radarLoadingPb, radarRangeTv, radarTimeTv, sheetMessageContainer);
    }
    // Example: if radarLoadingPb is missing, the seven lookups before it succeed and the exception
    // names radarLoadingPb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
