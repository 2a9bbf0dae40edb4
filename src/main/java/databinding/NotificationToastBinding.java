/*
 * Wraps the notification_toast layout in typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id and either builds the binding or throws,
 * naming the first id it did not find. The root view fills two fields, so getRoot and
 * screenSnackBarContainerCl return the same ConstraintLayout.
 */
package databinding;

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
import pl.express.traficar.R;

public final class NotificationToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind never looks this up by id; it passes the root view here, so the field holds the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout screenSnackBarContainerCl;

  @NonNull
  public final ImageView screenSnackBarIv;

  @NonNull
  public final TextView screenSnackBarToast;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every instance has
   * passed its lookups.
   */
  private NotificationToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout screenSnackBarContainerCl,
      @NonNull ImageView screenSnackBarIv,
      @NonNull TextView screenSnackBarToast) {
    this.rootView = rootView;
    this.screenSnackBarContainerCl = screenSnackBarContainerCl;
    this.screenSnackBarIv = screenSnackBarIv;
    this.screenSnackBarToast = screenSnackBarToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, LayoutInflater returns the layout's own root instead of the
    // parent, and a non-null parent still supplies layout params; bind needs that root. Passing
    // true for attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.notification_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block while id still holds the id it searched for, so the
    // code below can name it. A successful run returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.screenSnackBarIv;
      ImageView screenSnackBarIv = ViewBindings.findChildViewById(rootView, id);
      if (screenSnackBarIv == null) {
        break missingId;
      }

      id = R.id.screenSnackBarToast;
      TextView screenSnackBarToast = ViewBindings.findChildViewById(rootView, id);
      if (screenSnackBarToast == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new NotificationToastBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, screenSnackBarIv, screenSnackBarToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
