/*
 * Holds the views of the fragment_selte_vel layout: a ConstraintLayout root plus eleven required
 * children, among them two buttons, a RecyclerView, several TextViews and ImageViews, and an
 * ExpandableLayout container. Construction goes through inflate, which inflates the layout and
 * delegates to bind, or through bind on a root the caller already has. bind resolves the eleven
 * children one by one in the order the fields are declared and builds the object only when none is
 * missing; the first absent one aborts the search and is named in a NullPointerException. Every
 * field is final and set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.ExpandableLayout;
import pl.express.traficar.R;

/** View binding for layout/fragment_selte_vel.xml. */
public final class FragmentSelteVelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableLayout expandableMaintenanceContainer;

  @NonNull
  public final ImageView maintenanceWarningIv;

  @NonNull
  public final View selteVelBannerV;

  @NonNull
  public final TextView selteVelCarSideNumberTv;

  @NonNull
  public final MaterialButton selteVelCommentBtn;

  @NonNull
  public final MaterialButton selteVelConfirmBtn;

  @NonNull
  public final RecyclerView selteVelRV;

  @NonNull
  public final TextView selteVelRegistrationNumberTv;

  @NonNull
  public final TextView selteVelTimerTv;

  @NonNull
  public final ImageView selteVelWarningIv;

  /**
   * Like the other TextViews, it is only located here; its text is whatever the layout or later
   * callers put in it.
   */
  @NonNull
  public final TextView serviceChecklistCounter;

  public FragmentSelteVelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLayout expandableMaintenanceContainer,
      @NonNull ImageView maintenanceWarningIv,
      @NonNull View selteVelBannerV,
      @NonNull TextView selteVelCarSideNumberTv,
      @NonNull MaterialButton selteVelCommentBtn,
      @NonNull MaterialButton selteVelConfirmBtn,
      @NonNull RecyclerView selteVelRV,
      @NonNull TextView selteVelRegistrationNumberTv,
      @NonNull TextView selteVelTimerTv,
      @NonNull ImageView selteVelWarningIv,
      @NonNull TextView serviceChecklistCounter) {
    this.rootView = rootView;
    this.expandableMaintenanceContainer = expandableMaintenanceContainer;
    this.maintenanceWarningIv = maintenanceWarningIv;
    this.selteVelBannerV = selteVelBannerV;
    this.selteVelCarSideNumberTv = selteVelCarSideNumberTv;
    this.selteVelCommentBtn = selteVelCommentBtn;
    this.selteVelConfirmBtn = selteVelConfirmBtn;
    this.selteVelRV = selteVelRV;
    this.selteVelRegistrationNumberTv = selteVelRegistrationNumberTv;
    this.selteVelTimerTv = selteVelTimerTv;
    this.selteVelWarningIv = selteVelWarningIv;
    this.serviceChecklistCounter = serviceChecklistCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelteVelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelteVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the layout root, which bind needs; only afterwards
    // is it added to parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_selte_vel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelteVelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing view, instead of nesting eleven if statements. Example: if selteVelTimerTv is
    // absent, the eight lookups before it succeed, the ninth breaks, and the message names
    // selteVelTimerTv; selteVelWarningIv and serviceChecklistCounter are never looked up.
    missingId: {
      id = R.id.expandableMaintenanceContainer;
      ExpandableLayout expandableMaintenanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableMaintenanceContainer == null) {
        break missingId;
      }

      id = R.id.maintenanceWarningIv;
      ImageView maintenanceWarningIv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceWarningIv == null) {
        break missingId;
      }

      id = R.id.selteVelBannerV;
      View selteVelBannerV = ViewBindings.findChildViewById(rootView, id);
      if (selteVelBannerV == null) {
        break missingId;
      }

      id = R.id.selteVelCarSideNumberTv;
      TextView selteVelCarSideNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (selteVelCarSideNumberTv == null) {
        break missingId;
      }

      id = R.id.selteVelCommentBtn;
      MaterialButton selteVelCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (selteVelCommentBtn == null) {
        break missingId;
      }

      id = R.id.selteVelConfirmBtn;
      MaterialButton selteVelConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (selteVelConfirmBtn == null) {
        break missingId;
      }

      id = R.id.selteVelRV;
      RecyclerView selteVelRV = ViewBindings.findChildViewById(rootView, id);
      if (selteVelRV == null) {
        break missingId;
      }

      id = R.id.selteVelRegistrationNumberTv;
      TextView selteVelRegistrationNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (selteVelRegistrationNumberTv == null) {
        break missingId;
      }

      id = R.id.selteVelTimerTv;
      TextView selteVelTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (selteVelTimerTv == null) {
        break missingId;
      }

      id = R.id.selteVelWarningIv;
      ImageView selteVelWarningIv = ViewBindings.findChildViewById(rootView, id);
      if (selteVelWarningIv == null) {
        break missingId;
      }

      id = R.id.serviceChecklistCounter;
      TextView serviceChecklistCounter = ViewBindings.findChildViewById(rootView, id);
      if (serviceChecklistCounter == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // the two MaterialButtons, would still compile but bind the wrong views.
      return new FragmentSelteVelBinding((ConstraintLayout) rootView, expandableMaintenanceContainer, maintenanceWarningIv, selteVelBannerV, selteVelCarSideNumberTv, selteVelCommentBtn, selteVelConfirmBtn, selteVelRV, selteVelRegistrationNumberTv, selteVelTimerTv, selteVelWarningIv, serviceChecklistCounter);
    }
    // Runs only after a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
