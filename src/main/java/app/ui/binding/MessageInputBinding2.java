/*
 * Gathers a ConstraintLayout root, a LinearLayout, a TextMessageInputView, a MaterialButton and
 * two text views into final fields. The constructor stores each as given, with no lookups or
 * checks, and getRoot returns the root as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.texMessageInput.TextMessageInputView;

public final class MessageInputBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextMessageInputView messageInput;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * subTitleTv precedes titleTv and both are TextView, so their order at the call site must match
   * these parameters.
   */
  public MessageInputBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull TextMessageInputView messageInput,
      @NonNull MaterialButton sendButton, @NonNull TextView subTitleTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
