/*
 * Binds the fragment_report_issue layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout, to seven typed fields, including the custom AddFileView, an EditText and a
 * Spinner. inflate builds the tree and passes the root to bind. bind finds each child by id in a
 * fixed order and throws on the first one missing. The constructor then stores the children, and
 * getRoot returns the scroll view itself.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView;
import pl.express.traficar.R;

/** View binding for layout/fragment_report_issue.xml. */
public final class FragmentReportIssueBinding implements ViewBinding {
  /**
   * getRoot returns this with its NestedScrollView type, and bind casts the root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A custom view: the child at this id must be an AddFileView or bind throws ClassCastException.
   */
  @NonNull
  public final AddFileView reportIssueAddPhoto;

  @NonNull
  public final TextView reportIssueCancelTv;

  @NonNull
  public final EditText reportIssueDescriptionDetailsET;

  @NonNull
  public final ImageView reportIssuePhoneIv;

  @NonNull
  public final MaterialButton reportIssueSendBtn;

  @NonNull
  public final Spinner reportIssueSpinner;

  /**
   * Declared and looked up last, though the constructor assigns it first.
   */
  @NonNull
  public final TextView errorText;

  public FragmentReportIssueBinding(@NonNull NestedScrollView rootView,
      @NonNull AddFileView reportIssueAddPhoto,
      @NonNull TextView reportIssueCancelTv,
      @NonNull EditText reportIssueDescriptionDetailsET,
      @NonNull ImageView reportIssuePhoneIv,
      @NonNull MaterialButton reportIssueSendBtn,
      @NonNull Spinner reportIssueSpinner,
      @NonNull TextView errorText) {
    // Assignment order inside the constructor has no effect, since every final field is set before
    // it returns.
    this.errorText = errorText;
    this.rootView = rootView;
    this.reportIssueAddPhoto = reportIssueAddPhoto;
    this.reportIssueCancelTv = reportIssueCancelTv;
    this.reportIssueDescriptionDetailsET = reportIssueDescriptionDetailsET;
    this.reportIssuePhoneIv = reportIssuePhoneIv;
    this.reportIssueSendBtn = reportIssueSendBtn;
    this.reportIssueSpinner = reportIssueSpinner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so it returns the layout root; a non-null parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_report_issue, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportIssueBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.reportIssueAddPhoto;
      AddFileView reportIssueAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueAddPhoto == null) {
        break missingId;
      }

      id = R.id.reportIssueCancelTv;
      TextView reportIssueCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueCancelTv == null) {
        break missingId;
      }

      id = R.id.reportIssueDescriptionDetailsET;
      EditText reportIssueDescriptionDetailsET = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueDescriptionDetailsET == null) {
        break missingId;
      }

      id = R.id.reportIssuePhoneIv;
      ImageView reportIssuePhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIssuePhoneIv == null) {
        break missingId;
      }

      id = R.id.reportIssueSendBtn;
      MaterialButton reportIssueSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueSendBtn == null) {
        break missingId;
      }

      id = R.id.reportIssueSpinner;
      // A child whose class is not Spinner causes ClassCastException on this generic assignment.
      Spinner reportIssueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueSpinner == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with errorText last; the cast needs a
      // NestedScrollView root.
      return new FragmentReportIssueBinding((NestedScrollView) rootView, reportIssueAddPhoto, reportIssueCancelTv, reportIssueDescriptionDetailsET, reportIssuePhoneIv, reportIssueSendBtn, reportIssueSpinner, errorText);
    }
    // Reached only by break; the id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
