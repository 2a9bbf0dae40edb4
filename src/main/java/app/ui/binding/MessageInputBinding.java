/*
 * Inflates the verification layout and binds five child views plus its root. inflate always
 * inflates detached, adds the root to parent only when asked and hands it to bind. bind looks up
 * the title, subtitle, message input, send button and buttons layout in that order and throws a
 * NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.texMessageInput.TextMessageInputView;
import pl.express.traficar.R;

/**
 * Binding of the device verification screen: a TextMessageInputView with a title, a subtitle, a send button and a clickable row under a ConstraintLayout root.
 */
public final class MessageInputBinding implements ViewBinding {
  /**
   * This field is named rootView, while the other bindings in this package name it root; getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextMessageInputView messageInput;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  /**
   * messageInput comes second, before the two texts, so argument order differs from the lookup
   * order in bind.
   */
  public MessageInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextMessageInputView messageInput, @NonNull TextView titleTv, @NonNull TextView subTitleTv, @NonNull MaterialButton sendButton, @NonNull ConstraintLayout buttonsLayout) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.titleTv = titleTv;
    this.subTitleTv = subTitleTv;
    this.sendButton = sendButton;
    this.buttonsLayout = buttonsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a view with no parent-derived layout params, left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view; the addView
    // below does any attaching instead.
    View root = inflater.inflate(R.layout.fragment_device_verification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id assignment comes before its lookup, so the message after a break names exactly the
    // view not found. If sendButton is missing, for example, the first three lookups succeed and
    // id holds R.id.sendButton.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }
      id = R.id.messageInput;
      TextMessageInputView messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }
      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new MessageInputBinding((ConstraintLayout) rootView, messageInput, titleTv, subTitleTv, sendButton, buttonsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
