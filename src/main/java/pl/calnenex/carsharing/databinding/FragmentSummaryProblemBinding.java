/*
 * Binds the summary-problem layout to typed fields: a ConstraintLayout root holding one
 * MaterialButton and one RecyclerView. Both inflate overloads read the layout and pass its root to
 * bind. bind looks up each required child id in turn, then either builds the binding or throws an
 * exception naming the first id it could not find. Callers then use the public final fields for
 * the children and getRoot for the root.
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
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_summary_problem.xml. */
public final class FragmentSummaryProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton summaryProblemButton;

  @NonNull
  public final RecyclerView summaryProblemRecyclerView;

  public FragmentSummaryProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton summaryProblemButton,
      @NonNull RecyclerView summaryProblemRecyclerView) {
    this.rootView = rootView;
    this.summaryProblemButton = summaryProblemButton;
    this.summaryProblemRecyclerView = summaryProblemRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching happens only in the step below. A
    // non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_summary_problem, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryProblemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, so id still holds the id that was
    // missing when the error path below runs.
    missingId: {
      id = R.id.summaryProblemButton;
      MaterialButton summaryProblemButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryProblemButton == null) {
        break missingId;
      }

      id = R.id.summaryProblemRecyclerView;
      RecyclerView summaryProblemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryProblemRecyclerView == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentSummaryProblemBinding((ConstraintLayout) rootView, summaryProblemButton, summaryProblemRecyclerView);
    }
    // For example, if the button exists but the list does not, id is
    // R.id.summaryProblemRecyclerView here, and the message ends with its full resource name, in
    // the form package:id/summaryProblemRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
