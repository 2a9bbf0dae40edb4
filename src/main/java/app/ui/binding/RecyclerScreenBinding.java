/*
 * Holds a message text, an action button and a RecyclerView from a ConstraintLayout screen as
 * typed fields. getRoot returns that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView messageText;

  /**
   * The parameters run root, message, button, list, while the fields are assigned button, list,
   * message. Callers must follow the parameter order.
   */
  public RecyclerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
      @NonNull Button actionButton, @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.itemsList = itemsList;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
