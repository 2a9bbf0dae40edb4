/*
 * Holds a service list RecyclerView and a custom ServiceHistorySummaryView from a ConstraintLayout
 * screen. The constructor only stores them, and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.calnenex.carsharing.util.views.ServiceHistorySummaryView;

public final class ServiceHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView serviceListRv;

  @NonNull
  public final ServiceHistorySummaryView summaryView;

  /**
   * The arguments are root, list, summary, in the same order as the fields. Their types all
   * differ, so a swap fails to compile.
   */
  public ServiceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView serviceListRv, @NonNull ServiceHistorySummaryView summaryView) {
    this.rootView = rootView;
    this.serviceListRv = serviceListRv;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
