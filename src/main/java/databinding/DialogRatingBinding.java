/*
 * Holds typed references to the views of the dialog_rating layout so callers can reach them
 * without doing their own id lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The constructor runs only after every lookup succeeds, and the same
 * root object fills both rootView and ratingDialog.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.GradeView;
import pl.express.traficar.R;

public final class DialogRatingBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot; bind fills it with the same object it passes as
   * ratingDialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group ratingButtonsGroup;

  @NonNull
  public final TextView ratingCommentTv;

  @NonNull
  public final Button ratingDetailsBtn;

  /**
   * Not looked up by id: bind passes the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ratingDialog;

  @NonNull
  public final Button ratingDismissBtn;

  @NonNull
  public final GradeView ratingGradeView;

  @NonNull
  public final ImageView ratingIconIv;

  @NonNull
  public final ProgressBar ratingPb;

  @NonNull
  public final MaterialButton ratingShareBtn;

  public DialogRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group ratingButtonsGroup,
      @NonNull TextView ratingCommentTv,
      @NonNull Button ratingDetailsBtn,
      @NonNull ConstraintLayout ratingDialog,
      @NonNull Button ratingDismissBtn,
      @NonNull GradeView ratingGradeView,
      @NonNull ImageView ratingIconIv,
      @NonNull ProgressBar ratingPb,
      @NonNull MaterialButton ratingShareBtn) {
    this.rootView = rootView;
    this.ratingButtonsGroup = ratingButtonsGroup;
    this.ratingCommentTv = ratingCommentTv;
    this.ratingDetailsBtn = ratingDetailsBtn;
    this.ratingDialog = ratingDialog;
    this.ratingDismissBtn = ratingDismissBtn;
    this.ratingGradeView = ratingGradeView;
    this.ratingIconIv = ratingIconIv;
    this.ratingPb = ratingPb;
    this.ratingShareBtn = ratingShareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and parent only
    // supplies layout params. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the missing
    // resource. For example, if ratingCommentTv is absent, id ends as R.id.ratingCommentTv and the
    // later lookups never run.
    missingId: {
      // barrier, guideline_40, ratingLabel and ratingThankLabel are checked only for presence:
      // bind fails without them, yet the binding keeps no reference to them.
      id = R.id.barrier;
      Barrier check_barrier = ViewBindings.findChildViewById(rootView, id);
      if (check_barrier == null) {
        break missingId;
      }

      id = R.id.guideline_40;
      Guideline check_guideline_40 = ViewBindings.findChildViewById(rootView, id);
      if (check_guideline_40 == null) {
        break missingId;
      }

      id = R.id.ratingButtonsGroup;
      Group ratingButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingButtonsGroup == null) {
        break missingId;
      }

      id = R.id.ratingCommentTv;
      TextView ratingCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentTv == null) {
        break missingId;
      }

      id = R.id.ratingDetailsBtn;
      Button ratingDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsBtn == null) {
        break missingId;
      }

      id = R.id.ratingDismissBtn;
      Button ratingDismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (ratingDismissBtn == null) {
        break missingId;
      }

      id = R.id.ratingGradeView;
      GradeView ratingGradeView = ViewBindings.findChildViewById(rootView, id);
      if (ratingGradeView == null) {
        break missingId;
      }

      id = R.id.ratingIconIv;
      ImageView ratingIconIv = ViewBindings.findChildViewById(rootView, id);
      if (ratingIconIv == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      TextView check_ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (check_ratingLabel == null) {
        break missingId;
      }

      id = R.id.ratingPb;
      ProgressBar ratingPb = ViewBindings.findChildViewById(rootView, id);
      if (ratingPb == null) {
        break missingId;
      }

      id = R.id.ratingShareBtn;
      MaterialButton ratingShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (ratingShareBtn == null) {
        break missingId;
      }

      id = R.id.ratingThankLabel;
      TextView check_ratingThankLabel = ViewBindings.findChildViewById(rootView, id);
      if (check_ratingThankLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; rootView is
      // passed twice, as the root and as ratingDialog.
      return new DialogRatingBinding((ConstraintLayout) rootView, ratingButtonsGroup, ratingCommentTv, ratingDetailsBtn, (ConstraintLayout) rootView, ratingDismissBtn, ratingGradeView, ratingIconIv, ratingPb, ratingShareBtn);
    }
    // Reached only by a break; turns the numeric id into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
