/*
 * Holds typed references to the countdown panel's seven child views, mostly texts plus a chevron
 * image and a progress bar. inflate builds the view tree from the layout and then calls bind; bind
 * can also wrap a tree inflated elsewhere. bind checks the children one by one in field order. It
 * either returns a binding whose fields are all non-null or throws NullPointerException naming the
 * first missing ID.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of view_reservation_panel.xml: the reservation countdown panel
 */
public final class ViewReservationPanelBinding implements ViewBinding {

  /**
   * Public here, so it can be read directly as well as through getRoot(); both give the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView reservationTitleTv;

  @NonNull
  public final TextView tooltipTV;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView carReservationTimerTv;

  @NonNull
  public final TextView carReservationMinuteTv;

  @NonNull
  public final TextView carReservationCostTv;

  @NonNull
  public final ProgressBar carReservationTimePb;

  /**
   * Stores the views as given without checking them; only the path through bind guarantees each
   * one is non-null.
   */
  public ViewReservationPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView reservationTitleTv, @NonNull TextView tooltipTV, @NonNull ImageView chevron, @NonNull TextView carReservationTimerTv, @NonNull TextView carReservationMinuteTv, @NonNull TextView carReservationCostTv, @NonNull ProgressBar carReservationTimePb) {
    this.rootView = rootView;
    this.reservationTitleTv = reservationTitleTv;
    this.tooltipTV = tooltipTV;
    this.chevron = chevron;
    this.carReservationTimerTv = carReservationTimerTv;
    this.carReservationMinuteTv = carReservationMinuteTv;
    this.carReservationCostTv = carReservationCostTv;
    this.carReservationTimePb = carReservationTimePb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while passing false lets it build layout params for that
    // parent without attaching; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.view_reservation_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationPanelBinding bind(@NonNull View rootView) {
    int id;
    // missingId labels a block: each failed lookup breaks out of it with id still set to the ID
    // that failed, so one exception path serves every child. Example: if the timer text is absent,
    // the first three lookups pass, id is left at R.id.carReservationTimerTv, and the block ends
    // before the minute text is searched.
    missingId: {
      id = R.id.reservationTitleTv;
      TextView reservationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationTitleTv == null) {
        break missingId;
      }

      id = R.id.tooltipTV;
      TextView tooltipTV = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTV == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.carReservationTimerTv;
      TextView carReservationTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (carReservationTimerTv == null) {
        break missingId;
      }

      id = R.id.carReservationMinuteTv;
      TextView carReservationMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (carReservationMinuteTv == null) {
        break missingId;
      }

      id = R.id.carReservationCostTv;
      TextView carReservationCostTv = ViewBindings.findChildViewById(rootView, id);
      if (carReservationCostTv == null) {
        break missingId;
      }

      id = R.id.carReservationTimePb;
      ProgressBar carReservationTimePb = ViewBindings.findChildViewById(rootView, id);
      if (carReservationTimePb == null) {
        break missingId;
      }

      return new ViewReservationPanelBinding((ConstraintLayout) rootView, reservationTitleTv, tooltipTV, chevron, carReservationTimerTv, carReservationMinuteTv, carReservationCostTv, carReservationTimePb);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
