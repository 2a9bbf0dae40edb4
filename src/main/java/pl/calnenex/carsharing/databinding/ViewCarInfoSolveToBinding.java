/*
 * Binds the service-jobs row layout of the car info sheet to typed fields: a ConstraintLayout root
 * with a title TextView and a subtitle TextView. inflate produces the row and calls bind. bind
 * finds titleText and then subtitleText and returns a binding with both, or throws an exception
 * naming the first missing id. rootView is public, so it can be read directly as well as through
 * getRoot.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of view_car_info_solve_to.xml, the service-jobs row of the car info sheet.
 */
public final class ViewCarInfoSolveToBinding implements ViewBinding {

  /**
   * Public and final, so the same root is readable here and through getRoot, but it cannot be
   * replaced.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The two TextView parameters share a type, so callers must keep titleText before subtitleText.
   */
  public ViewCarInfoSolveToBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarInfoSolveToBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent, so it is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarInfoSolveToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does no attaching; the parent only contributes layout params when it is
    // non-null.
    View root = inflater.inflate(R.layout.view_car_info_solve_to, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarInfoSolveToBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding that view's id; titleText is checked first, so it
    // is reported when both are missing.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewCarInfoSolveToBinding((ConstraintLayout) rootView,
          titleText,
          subtitleText);
    }
    // For example, when only the subtitle is absent, the message ends with the resource name of
    // R.id.subtitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
