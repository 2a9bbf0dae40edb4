/*
 * Binds the dialog_talsalor_main layout: title and description text, an image, two buttons and a
 * nested grade binding. bind looks up each id under the root, passes the grade view to
 * ViewMainGradeBinding.bind, and stops with an exception at the first missing id. The root is
 * exposed twice, through getRoot and through ratingDialogCl, with both pointing at the same
 * object.
 */
package app.ui.binding;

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
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.databinding.ViewMainGradeBinding;
import pl.express.traficar.R;

public final class DialogTalsalorMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The whole dialog content, which the share button captures: the layout's root. */
  @NonNull
  public final ConstraintLayout ratingDialogCl;

  @NonNull
  public final TextView ecoMainRatingDetailsGradeDescription;

  @NonNull
  public final TextView ecoMainRatingDetailsGradeTitle;

  @NonNull
  public final MaterialButton ecoMainRatingDialogBtn;

  @NonNull
  public final ImageView ecoMainRatingDialogIv;

  @NonNull
  public final MaterialButton ecoMainRatingDialogShareBtn;

  @NonNull
  public final ViewMainGradeBinding ecoMainRatingGradeView;

  /**
   * There is no parameter for ratingDialogCl; the constructor derives it from rootView. The last
   * argument is already a binding, not a view.
   */
  public DialogTalsalorMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ecoMainRatingDetailsGradeDescription,
      @NonNull TextView ecoMainRatingDetailsGradeTitle,
      @NonNull MaterialButton ecoMainRatingDialogBtn,
      @NonNull ImageView ecoMainRatingDialogIv,
      @NonNull MaterialButton ecoMainRatingDialogShareBtn,
      @NonNull ViewMainGradeBinding ecoMainRatingGradeView) {
    this.rootView = rootView;
    // Taken from rootView rather than looked up, because findChildViewById searches only the
    // root's descendants and would never match the root's own id. Both fields therefore always
    // hold the same instance.
    this.ratingDialogCl = rootView;
    this.ecoMainRatingDetailsGradeDescription = ecoMainRatingDetailsGradeDescription;
    this.ecoMainRatingDetailsGradeTitle = ecoMainRatingDetailsGradeTitle;
    this.ecoMainRatingDialogBtn = ecoMainRatingDialogBtn;
    this.ecoMainRatingDialogIv = ecoMainRatingDialogIv;
    this.ecoMainRatingDialogShareBtn = ecoMainRatingDialogShareBtn;
    this.ecoMainRatingGradeView = ecoMainRatingGradeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalsalorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalsalorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters during inflation; attaching is a separate step, so
    // bind always receives the dialog root.
    View root = inflater.inflate(R.layout.dialog_talsalor_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalsalorMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null ends the block with id naming that
      // view.
      id = R.id.ecoMainRatingDetailsGradeDescription;
      TextView ecoMainRatingDetailsGradeDescription = ViewBindings.findChildViewById(rootView, id);
      if (ecoMainRatingDetailsGradeDescription == null) {
        break missingId;
      }

      id = R.id.ecoMainRatingDetailsGradeTitle;
      TextView ecoMainRatingDetailsGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ecoMainRatingDetailsGradeTitle == null) {
        break missingId;
      }

      id = R.id.ecoMainRatingDialogBtn;
      MaterialButton ecoMainRatingDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (ecoMainRatingDialogBtn == null) {
        break missingId;
      }

      id = R.id.ecoMainRatingDialogIv;
      ImageView ecoMainRatingDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (ecoMainRatingDialogIv == null) {
        break missingId;
      }

      id = R.id.ecoMainRatingDialogShareBtn;
      // The share button is a MaterialButton like ecoMainRatingDialogBtn. The two are told apart
      // only by id, so swapping them in the constructor call compiles.
      MaterialButton ecoMainRatingDialogShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (ecoMainRatingDialogShareBtn == null) {
        break missingId;
      }

      id = R.id.ecoMainRatingGradeView;
      // Typed as plain View because the field keeps a binding for this subtree, not the view
      // itself.
      View ecoMainRatingGradeView = ViewBindings.findChildViewById(rootView, id);
      if (ecoMainRatingGradeView == null) {
        break missingId;
      }
      // The found view is handed to ViewMainGradeBinding.bind, and the binding it returns is what
      // the field stores. This runs only after the null check, so it never receives null from this
      // method.
      ViewMainGradeBinding binding_ecoMainRatingGradeView = ViewMainGradeBinding.bind(ecoMainRatingGradeView);

      // The root is cast once and passed as rootView; the constructor copies it into
      // ratingDialogCl as well.
      return new DialogTalsalorMainBinding((ConstraintLayout) rootView, ecoMainRatingDetailsGradeDescription, ecoMainRatingDetailsGradeTitle, ecoMainRatingDialogBtn, ecoMainRatingDialogIv, ecoMainRatingDialogShareBtn, binding_ecoMainRatingGradeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
