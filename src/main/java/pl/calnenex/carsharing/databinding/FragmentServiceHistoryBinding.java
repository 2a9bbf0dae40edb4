/*
 * Binds the service history layout, whose root is a ConstraintLayout, to a RecyclerView and a
 * project-defined ServiceHistorySummaryView. inflate builds the view tree and calls bind, and bind
 * looks up the RecyclerView and then the summary view, returning the binding only if both exist
 * and throwing with the missing view's resource name otherwise.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.ServiceHistorySummaryView;
import pl.express.traficar.R;

/** View binding for layout/fragment_service_history.xml. */
public final class FragmentServiceHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView serviceHistoryRecyclerView;

  @NonNull
  public final ServiceHistorySummaryView serviceHistorySummary;

  public FragmentServiceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView serviceHistoryRecyclerView,
      @NonNull ServiceHistorySummaryView serviceHistorySummary) {
    this.rootView = rootView;
    this.serviceHistoryRecyclerView = serviceHistoryRecyclerView;
    this.serviceHistorySummary = serviceHistorySummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated without attaching, so bind receives it directly; attachToParent
    // with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_service_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked before the summary, so when both are missing only
      // serviceHistoryRecyclerView appears in the error.
      id = R.id.serviceHistoryRecyclerView;
      RecyclerView serviceHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.serviceHistorySummary;
      ServiceHistorySummaryView serviceHistorySummary = ViewBindings.findChildViewById(rootView, id);
      if (serviceHistorySummary == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new FragmentServiceHistoryBinding((ConstraintLayout) rootView, serviceHistoryRecyclerView, serviceHistorySummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
