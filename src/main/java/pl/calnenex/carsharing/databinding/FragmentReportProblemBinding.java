/*
 * Binds the fragment_report_problem layout: a MaterialButton and a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and gives the root to bind, which requires both
 * children and passes them with the cast root to the constructor.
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

/** View binding for layout/fragment_report_problem.xml. */
public final class FragmentReportProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton reportProblemButton;

  /**
   * Only the view is bound; no adapter is set by this class.
   */
  @NonNull
  public final RecyclerView reportProblemRecyclerView;

  public FragmentReportProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton reportProblemButton,
      @NonNull RecyclerView reportProblemRecyclerView) {
    this.rootView = rootView;
    this.reportProblemButton = reportProblemButton;
    this.reportProblemRecyclerView = reportProblemRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_problem, parent, false);
    // Needs a non-null parent when true; a null one throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportProblemBinding bind(@NonNull View rootView) {
    int id;
    // The first id without a view breaks out here, with id left at its value for the message.
    missingId: {
      id = R.id.reportProblemButton;
      MaterialButton reportProblemButton = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemButton == null) {
        break missingId;
      }

      id = R.id.reportProblemRecyclerView;
      RecyclerView reportProblemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemRecyclerView == null) {
        break missingId;
      }

      // ClassCastException unless the root is a ConstraintLayout.
      return new FragmentReportProblemBinding((ConstraintLayout) rootView, reportProblemButton, reportProblemRecyclerView);
    }
    // Gives the resource name of the missing id; only reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
