/*
 * Binds the summary problem view: an image, a text and two inner ConstraintLayouts found inside
 * the root. Unlike the reservation bindings in this package, the root field is private and can be
 * reached only through getRoot(). inflate builds the tree and calls bind. bind returns only when
 * all four children are found; otherwise it throws NullPointerException naming the first missing
 * one.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ViewSummaryProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView summaryFaultImageView;

  /**
   * summaryFaultLayout and summaryImageFaultLayout are ConstraintLayouts inside the root, separate
   * from rootView; bind finds them by ID below it.
   */
  @NonNull
  public final ConstraintLayout summaryFaultLayout;

  @NonNull
  public final TextView summaryFaultTextView;

  @NonNull
  public final ConstraintLayout summaryImageFaultLayout;

  /**
   * The two ConstraintLayout parameters after the image are the inner layouts, not the root.
   * Swapping them still type-checks, so callers must keep the order.
   */
  public ViewSummaryProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView summaryFaultImageView,
      @NonNull ConstraintLayout summaryFaultLayout,
      @NonNull TextView summaryFaultTextView,
      @NonNull ConstraintLayout summaryImageFaultLayout) {
    this.rootView = rootView;
    this.summaryFaultImageView = summaryFaultImageView;
    this.summaryFaultLayout = summaryFaultLayout;
    this.summaryFaultTextView = summaryFaultTextView;
    this.summaryImageFaultLayout = summaryImageFaultLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params; attachToParent true then adds
    // the root to it and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_summary_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryProblemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the child that
    // failed. Example: with no summaryFaultTextView, the image and the first inner layout are
    // found, and the message carries the name of summaryFaultTextView.
    missingId: {
      id = R.id.summaryFaultImageView;
      ImageView summaryFaultImageView = ViewBindings.findChildViewById(rootView, id);
      if (summaryFaultImageView == null) {
        break missingId;
      }

      id = R.id.summaryFaultLayout;
      ConstraintLayout summaryFaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryFaultLayout == null) {
        break missingId;
      }

      id = R.id.summaryFaultTextView;
      TextView summaryFaultTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryFaultTextView == null) {
        break missingId;
      }

      id = R.id.summaryImageFaultLayout;
      ConstraintLayout summaryImageFaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryImageFaultLayout == null) {
        break missingId;
      }

      // Only the root is cast; the inner layouts were already typed by their lookups.
      return new ViewSummaryProblemBinding((ConstraintLayout) rootView, summaryFaultImageView, summaryFaultLayout, summaryFaultTextView, summaryImageFaultLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
