/*
 * Binds the dialog_talsalor layout: a title, a description, an image, a GradeView and a button,
 * held in final fields. inflate creates the view tree and calls bind. bind returns a binding only
 * if all five ids are found under the root, and throws for the first missing one otherwise. The
 * binding keeps no state beyond these references.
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
import pl.calnenex.carsharing.util.views.GradeView;
import pl.express.traficar.R;

public final class DialogTalsalorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView talsaLorDetailsGradeDescription;

  @NonNull
  public final TextView talsaLorDetailsGradeTitle;

  @NonNull
  public final ImageView talsaLorDialogIv;

  @NonNull
  public final GradeView talsaLorSubGradeView;

  @NonNull
  public final MaterialButton talsalorDialogBtn;

  /**
   * This constructor does no checking and expects arguments in this order; the two TextView
   * parameters can be swapped silently.
   */
  public DialogTalsalorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView talsaLorDetailsGradeDescription,
      @NonNull TextView talsaLorDetailsGradeTitle,
      @NonNull ImageView talsaLorDialogIv,
      @NonNull GradeView talsaLorSubGradeView,
      @NonNull MaterialButton talsalorDialogBtn) {
    this.rootView = rootView;
    this.talsaLorDetailsGradeDescription = talsaLorDetailsGradeDescription;
    this.talsaLorDetailsGradeTitle = talsaLorDetailsGradeTitle;
    this.talsaLorDialogIv = talsaLorDialogIv;
    this.talsaLorSubGradeView = talsaLorSubGradeView;
    this.talsalorDialogBtn = talsalorDialogBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalsalorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalsalorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the root is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_talsalor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on a root that was inflated elsewhere too, as long as its subtree contains every id
   * below.
   */
  @NonNull
  public static DialogTalsalorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.talsaLorDetailsGradeDescription;
      // Lookups search the descendants of rootView. If rootView is not a ViewGroup, every lookup
      // returns null and the first id is reported as missing.
      TextView talsaLorDetailsGradeDescription = ViewBindings.findChildViewById(rootView, id);
      if (talsaLorDetailsGradeDescription == null) {
        break missingId;
      }

      id = R.id.talsaLorDetailsGradeTitle;
      TextView talsaLorDetailsGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (talsaLorDetailsGradeTitle == null) {
        break missingId;
      }

      id = R.id.talsaLorDialogIv;
      ImageView talsaLorDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (talsaLorDialogIv == null) {
        break missingId;
      }

      id = R.id.talsaLorSubGradeView;
      // The lookup result is cast to GradeView on assignment, so a view of another class under
      // this id throws ClassCastException instead of the missing-view exception.
      GradeView talsaLorSubGradeView = ViewBindings.findChildViewById(rootView, id);
      if (talsaLorSubGradeView == null) {
        break missingId;
      }

      id = R.id.talsalorDialogBtn;
      MaterialButton talsalorDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (talsalorDialogBtn == null) {
        break missingId;
      }

      // All five references are non-null when this runs; the root itself gets no id lookup and is
      // only cast.
      return new DialogTalsalorBinding((ConstraintLayout) rootView, talsaLorDetailsGradeDescription, talsaLorDetailsGradeTitle, talsaLorDialogIv, talsaLorSubGradeView, talsalorDialogBtn);
    }
    // Resolving the id to a name needs the root's Resources; the message then carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
