/*
 * Holds typed references to the views of the report-issue activity layout: a ConstraintLayout root
 * and one required FrameLayout container. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up the child by id and returns a binding holding both views, or throws an
 * exception that names the id it could not find. The constructor only stores the views it is given
 * and checks nothing itself.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/activity_report_issue.xml. */
public final class ActivityReportIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout reportIssueFrameContainerFl;

  public ActivityReportIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout reportIssueFrameContainerFl) {
    this.rootView = rootView;
    this.reportIssueFrameContainerFl = reportIssueFrameContainerFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params here. When
    // attachToParent is true, parent must be non-null because it is dereferenced on the next line.
    View root = inflater.inflate(R.layout.activity_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportIssueBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block with break keeps id set to the lookup that failed, so the message
    // after the block names that view.
    missingId: {
      id = R.id.reportIssueFrameContainerFl;
      FrameLayout reportIssueFrameContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueFrameContainerFl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityReportIssueBinding((ConstraintLayout) rootView, reportIssueFrameContainerFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
