package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.calnenex.carsharing.util.views.texMessageInput.TextMessageInputView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a TextMessageInputView and two texts under a ConstraintLayout root.
 */
public final class MessageInputBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextMessageInputView messageInput;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * firstText and secondText are both TextViews and come last. Swapping them compiles and only
   * shows on screen.
   */
  public MessageInputBinding(@NonNull ConstraintLayout root,
      @NonNull TextMessageInputView messageInput, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.root = root;
    this.messageInput = messageInput;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
