/*
 * Holds direct references to the views of the fragment_history layout, so callers avoid repeated
 * id lookups. Either inflate overload creates the view tree and hands it to bind. bind looks up
 * each required child by id and builds the holder, and it can also be called on a tree inflated
 * elsewhere. The first required view that cannot be found stops the lookup and raises a
 * NullPointerException naming that id, so a returned holder never has a null field.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.HistorySummaryView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_history.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HistorySummaryView historySummary;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView time;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * Parameters come in a different order from the fields, and distance and time are both TextView,
   * so swapping those two arguments still compiles but binds the wrong views.
   */
  public FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance, @NonNull RecyclerView historyRecyclerView, @NonNull HistorySummaryView historySummary, @NonNull TextView time) {
    this.rootView = rootView;
    this.distance = distance;
    this.historyRecyclerView = historyRecyclerView;
    this.historySummary = historySummary;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the tree is bound
    // the same way in both cases; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so on a break id names the first view not
    // found; for example, if distance is absent, id is R.id.distance and the message ends with a
    // name like package:id/distance.
    missingId: {
      id = R.id.historySummary;
      HistorySummaryView historySummary = ViewBindings.findChildViewById(rootView, id);
      if (historySummary == null) {
        break missingId;
      }
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }
      // The cast needs the layout root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, distance, historyRecyclerView, historySummary, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
