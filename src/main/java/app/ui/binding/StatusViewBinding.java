/*
 * Holds six already-found views of a code-entry layout: a progress indicator, a countdown, a text
 * input layout with its edit text, an error message and a resend-code text. The class has no
 * inflate or bind method, so nothing here checks that the views exist or share a root; whoever
 * calls the constructor supplies them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the layout view_code_message_input, built by TextMessageInputView from the
 * views it looks up.
 */
public final class StatusViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView resendCode;

  public StatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView countdown,
      @NonNull TextInputLayout codeInputLayout, @NonNull EditText editText, @NonNull TextView errorMessage, @NonNull TextView resendCode) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.countdown = countdown;
    this.codeInputLayout = codeInputLayout;
    this.editText = editText;
    this.errorMessage = errorMessage;
    this.resendCode = resendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
