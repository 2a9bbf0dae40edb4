/*
 * Holds a history screen whose root is an ExtMotionLayout, together with a RecyclerView and a
 * HistorySummaryView. The constructor stores the three references, and getRoot returns the motion
 * layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.calnenex.carsharing.util.views.ExtMotionLayout;
import pl.calnenex.carsharing.util.views.HistorySummaryView;
import androidx.viewbinding.ViewBinding;

public final class HistoryBinding implements ViewBinding {
  @NonNull
  public final ExtMotionLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final HistorySummaryView historySummary;

  public HistoryBinding(@NonNull ExtMotionLayout rootView, @NonNull RecyclerView historyList,
      @NonNull HistorySummaryView historySummary) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.historySummary = historySummary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
