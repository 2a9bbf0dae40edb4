/*
 * Wraps the dialog_member_code layout in typed references to its main button, exit button,
 * regulations text and share button, plus the root under a second name. bind checks nine IDs. Five
 * of them are looked up only to prove they exist and are then dropped, so the layout must still
 * contain them even though no field exposes them. A missing one throws with its resource name.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class DialogMemberCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button memberCodeBtn;

  /**
   * Not looked up: the constructor sets it to rootView, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout memberCodeConstraintLayout;

  @NonNull
  public final ImageButton memberCodeExitIv;

  @NonNull
  public final TextView memberCodeRegulations;

  @NonNull
  public final Button memberCodeShareBtn;

  public DialogMemberCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button memberCodeBtn,
      @NonNull ImageButton memberCodeExitIv,
      @NonNull TextView memberCodeRegulations,
      @NonNull Button memberCodeShareBtn) {
    this.rootView = rootView;
    this.memberCodeBtn = memberCodeBtn;
    this.memberCodeConstraintLayout = rootView;
    this.memberCodeExitIv = memberCodeExitIv;
    this.memberCodeRegulations = memberCodeRegulations;
    this.memberCodeShareBtn = memberCodeShareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: a null parent means no layout params are built for it, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout's root rather than the parent, so bind receives
    // the right view. Attaching happens afterwards, by hand, and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.dialog_member_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still set to the ID
    // that failed; for example, a missing memberCodeIv leaves id = R.id.memberCodeIv.
    missingId: {
      id = R.id.memberCodeBtn;
      Button memberCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberCodeBtn == null) {
        break missingId;
      }

      // A check_ variable is kept only for the null test; bind requires the view but never passes
      // it to the constructor.
      id = R.id.memberCodeBtnDescription;
      TextView check_memberCodeBtnDescription = ViewBindings.findChildViewById(rootView, id);
      if (check_memberCodeBtnDescription == null) {
        break missingId;
      }

      id = R.id.memberCodeDescriptionTv;
      TextView check_memberCodeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (check_memberCodeDescriptionTv == null) {
        break missingId;
      }

      id = R.id.memberCodeExitIv;
      ImageButton memberCodeExitIv = ViewBindings.findChildViewById(rootView, id);
      if (memberCodeExitIv == null) {
        break missingId;
      }

      id = R.id.memberCodeIv;
      ImageView check_memberCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (check_memberCodeIv == null) {
        break missingId;
      }

      id = R.id.memberCodeRegulations;
      TextView memberCodeRegulations = ViewBindings.findChildViewById(rootView, id);
      if (memberCodeRegulations == null) {
        break missingId;
      }

      id = R.id.memberCodeShareBtn;
      Button memberCodeShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberCodeShareBtn == null) {
        break missingId;
      }

      id = R.id.memberCodeSubDescriptionTv;
      TextView check_memberCodeSubDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (check_memberCodeSubDescriptionTv == null) {
        break missingId;
      }

      id = R.id.memberCodeTitleTv;
      TextView check_memberCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (check_memberCodeTitleTv == null) {
        break missingId;
      }

      // Only four of the nine found views are passed on; inside the constructor the root doubles
      // as memberCodeConstraintLayout.
      return new DialogMemberCodeBinding((ConstraintLayout) rootView, memberCodeBtn, memberCodeExitIv, memberCodeRegulations, memberCodeShareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
