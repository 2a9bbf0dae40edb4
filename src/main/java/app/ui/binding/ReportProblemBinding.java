/*
 * Inflates a report-problem layout and binds its arrow image, checkbox, image and text under a
 * ConstraintLayout root. The static inflate method looks up each view by ID in turn. It then
 * either builds the binding or throws, naming the first ID that was not found, while the
 * constructor only stores the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ReportProblemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ReportProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToParent set to false, parent may be null and only supplies layout parameters, so
    // the caller must attach getRoot itself.
    View rootView = inflater.inflate(R.layout.view_report_problem, parent, false);
    // id always holds the ID of the current lookup, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block, so reaching its end without returning means a
    // required view was absent. Later lookups are skipped once one fails.
    missingId: {
      id = R.id.reportProblemArrowImageView;
      ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.reportProblemCheckBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.reportProblemImageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.reportProblemTextView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ReportProblemBinding((ConstraintLayout) rootView, arrowImageView, checkBox,
          imageView, textView);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message. For
    // example, if the checkbox lookup failed, the message names the reportProblemCheckBox entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
