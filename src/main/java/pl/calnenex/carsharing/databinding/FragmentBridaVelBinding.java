/*
 * Binds fragment_brida_vel: two text views, savingsBalanceTV and orderCounterTV, and a
 * historyRecyclerView under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind finds each view by id and either returns the filled binding or throws for the first
 * view it cannot find.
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
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_brida_vel.
 */
public final class FragmentBridaVelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView savingsBalanceTV;

  @NonNull
  public final TextView orderCounterTV;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * The constructor takes the list first and then the two TextViews in alphabetical order. Both
   * TextViews share a type, so swapping them compiles but binds each field to the other view.
   */
  public FragmentBridaVelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView historyRecyclerView, @NonNull TextView orderCounterTV, @NonNull TextView savingsBalanceTV) {
    this.rootView = rootView;
    this.historyRecyclerView = historyRecyclerView;
    this.orderCounterTV = orderCounterTV;
    this.savingsBalanceTV = savingsBalanceTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBridaVelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBridaVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added afterward, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.fragment_brida_vel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBridaVelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Searches follow savingsBalanceTV, orderCounterTV, historyRecyclerView. The id assigned just
    // before a failing search is what the error path reports.
    missingId: {
      id = R.id.savingsBalanceTV;
      TextView savingsBalanceTV = ViewBindings.findChildViewById(rootView, id);
      if (savingsBalanceTV == null) {
        break missingId;
      }
      id = R.id.orderCounterTV;
      TextView orderCounterTV = ViewBindings.findChildViewById(rootView, id);
      if (orderCounterTV == null) {
        break missingId;
      }
      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentBridaVelBinding((ConstraintLayout) rootView, historyRecyclerView, orderCounterTV, savingsBalanceTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
