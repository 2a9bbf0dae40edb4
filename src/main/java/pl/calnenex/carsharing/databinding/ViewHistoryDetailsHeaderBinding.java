/*
 * Holds typed references to the root ConstraintLayout and the two TextViews of the
 * view_history_details_header layout, so the date and day text can be set without repeated id
 * lookups. Each inflate overload inflates that layout and passes the root to bind. bind resolves
 * both children by id and builds the instance. bind can also be called on a root that was inflated
 * some other way, as long as it has the same ids.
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

/** View binding for layout/view_history_details_header.xml. */
public final class ViewHistoryDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyDateTv;

  @NonNull
  public final TextView historyDayTv;

  public ViewHistoryDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyDateTv,
      @NonNull TextView historyDayTv) {
    this.rootView = rootView;
    this.historyDateTv = historyDateTv;
    this.historyDayTv = historyDayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params and root stays
    // the layout's own top view. The optional add is done separately, and bind runs the same way
    // whether or not it happened.
    View root = inflater.inflate(R.layout.view_history_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.historyDateTv;
      TextView historyDateTv = ViewBindings.findChildViewById(rootView, id);
      if (historyDateTv == null) {
        break missingId;
      }

      id = R.id.historyDayTv;
      TextView historyDayTv = ViewBindings.findChildViewById(rootView, id);
      if (historyDayTv == null) {
        break missingId;
      }

      return new ViewHistoryDetailsHeaderBinding((ConstraintLayout) rootView, historyDateTv, historyDayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
