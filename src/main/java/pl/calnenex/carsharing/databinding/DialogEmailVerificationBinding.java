/*
 * Binds the dialog_email_verification layout to a holder exposing its title and description
 * TextViews and three Buttons: send email, OK and skip. bind walks six ids in order, including an
 * icon ImageView that must exist but is not stored, and throws at the first one missing. Both
 * inflate overloads route through bind, so any holder they return has every field non-null.
 */
package pl.calnenex.carsharing.databinding;

import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class DialogEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button dialogBtnSentEmail;

  @NonNull
  public final Button dialogButtonOK;

  @NonNull
  public final Button dialogSkipOK;

  @NonNull
  public final TextView title;

  /**
   * The constructor is public and runs no checks, so a caller that builds a holder directly
   * bypasses every lookup in bind, including the icon requirement.
   */
  public DialogEmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description,
      @NonNull Button dialogBtnSentEmail,
      @NonNull Button dialogButtonOK,
      @NonNull Button dialogSkipOK,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dialogBtnSentEmail = dialogBtnSentEmail;
    this.dialogButtonOK = dialogButtonOK;
    this.dialogSkipOK = dialogSkipOK;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added through addView instead; parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is written before each lookup. If description exists but dialogBtnSentEmail does not,
      // the break leaves id equal to R.id.dialogBtnSentEmail, and that name is reported.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dialogBtnSentEmail;
      Button dialogBtnSentEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnSentEmail == null) {
        break missingId;
      }

      id = R.id.dialogButtonOK;
      Button dialogButtonOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOK == null) {
        break missingId;
      }

      id = R.id.dialogSkipOK;
      Button dialogSkipOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogSkipOK == null) {
        break missingId;
      }

      id = R.id.icon;
      // The icon is only checked for presence; the holder has no field for it.
      ImageView check_icon = ViewBindings.findChildViewById(rootView, id);
      if (check_icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, and passes the five kept views in the constructor's
      // parameter order.
      return new DialogEmailVerificationBinding((ConstraintLayout) rootView, description, dialogBtnSentEmail, dialogButtonOK, dialogSkipOK, title);
    }
    // Only reached after a break, with id set to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
