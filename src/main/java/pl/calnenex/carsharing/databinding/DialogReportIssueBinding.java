/*
 * Wraps the dialog_report_issue layout in typed references to its OK button and subtitle text.
 * bind checks both IDs and returns the holder, or throws with the name of whichever is missing
 * first.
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
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

public final class DialogReportIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton reportIssueDialogOkBtn;

  @NonNull
  public final TextView reportIssueDialogSubTitleTv;

  public DialogReportIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton reportIssueDialogOkBtn,
      @NonNull TextView reportIssueDialogSubTitleTv) {
    this.rootView = rootView;
    this.reportIssueDialogOkBtn = reportIssueDialogOkBtn;
    this.reportIssueDialogSubTitleTv = reportIssueDialogSubTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind. Attaching is done below by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportIssueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ID is stored before each lookup, so a missing subtitle leaves id =
    // R.id.reportIssueDialogSubTitleTv when control jumps past the return.
    missingId: {
      id = R.id.reportIssueDialogOkBtn;
      MaterialButton reportIssueDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.reportIssueDialogSubTitleTv;
      TextView reportIssueDialogSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueDialogSubTitleTv == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout; anything else throws
      // ClassCastException at this cast.
      return new DialogReportIssueBinding((ConstraintLayout) rootView, reportIssueDialogOkBtn, reportIssueDialogSubTitleTv);
    }
    // The message ends in id/ and the entry name, for example id/reportIssueDialogOkBtn when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
