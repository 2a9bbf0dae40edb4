/*
 * Holds direct references to an add-button view and its two text views. getRoot returns the
 * AddButtonView itself. The class has no inflate or bind method, so the constructor must be given
 * views that already exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.calnenex.carsharing.util.views.AddButtonView;

import androidx.viewbinding.ViewBinding;

public final class AddButtonBinding implements ViewBinding {

  @NonNull
  public final AddButtonView root;

  @NonNull
  public final TextView addButtonLabel;

  @NonNull
  public final TextView addCardNotificationTv;

  public AddButtonBinding(@NonNull AddButtonView root, @NonNull TextView addButtonLabel,
      @NonNull TextView addCardNotificationTv) {
    this.root = root;
    this.addButtonLabel = addButtonLabel;
    this.addCardNotificationTv = addCardNotificationTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
