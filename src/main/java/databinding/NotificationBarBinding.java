/*
 * Binds notification_bar, a bar with an icon, a title and a description, a close image and a
 * cancel image, positive and negative buttons, and a divider view. inflate and bind follow the
 * usual path, but here the constructor is private, so bind, called directly or through inflate, is
 * the only way to get an instance. The container field is not looked up at all; bind fills it with
 * the root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class NotificationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * screenSnackBarContainerCl is always the same object as rootView and the value of getRoot(),
   * because bind passes the root for both arguments. A change made through one reference shows
   * through the other.
   */
  @NonNull
  public final ConstraintLayout screenSnackBarContainerCl;

  @NonNull
  public final ImageView screenSnackBarIv;

  @NonNull
  public final TextView screenSnackBarTitle;

  @NonNull
  public final TextView screenSnackBarDescription;

  @NonNull
  public final ImageView screenSnackBarCloseBtn;

  /**
   * cancelButton is an ImageView, like screenSnackBarCloseBtn, and not a Button.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final Button screenSnackBarPositiveBtn;

  /**
   * The divider is typed only as View, so a view of any type under that id satisfies the lookup.
   */
  @NonNull
  public final View screenSnackBarDivider;

  @NonNull
  public final Button screenSnackBarNegativeBtn;

  /**
   * Being private, this constructor cannot be reached from outside the class, so every instance
   * has passed the view checks in bind.
   */
  private NotificationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout screenSnackBarContainerCl,
      @NonNull ImageView screenSnackBarIv,
      @NonNull TextView screenSnackBarTitle,
      @NonNull TextView screenSnackBarDescription,
      @NonNull ImageView screenSnackBarCloseBtn,
      @NonNull ImageView cancelButton,
      @NonNull Button screenSnackBarPositiveBtn,
      @NonNull View screenSnackBarDivider,
      @NonNull Button screenSnackBarNegativeBtn) {
    this.rootView = rootView;
    this.screenSnackBarContainerCl = screenSnackBarContainerCl;
    this.screenSnackBarIv = screenSnackBarIv;
    this.screenSnackBarTitle = screenSnackBarTitle;
    this.screenSnackBarDescription = screenSnackBarDescription;
    this.screenSnackBarCloseBtn = screenSnackBarCloseBtn;
    this.cancelButton = cancelButton;
    this.screenSnackBarPositiveBtn = screenSnackBarPositiveBtn;
    this.screenSnackBarDivider = screenSnackBarDivider;
    this.screenSnackBarNegativeBtn = screenSnackBarNegativeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the root, and attachToParent set to true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.notification_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight views are checked here, from the icon down to the negative button. The container is
    // not among them because it is the root itself.
    missingId: {
      id = R.id.screenSnackBarIv;
      ImageView screenSnackBarIv = ViewBindings.findChildViewById(rootView, id);
      if (screenSnackBarIv == null) {
        break missingId;
      }

      id = R.id.screenSnackBarTitle;
      TextView screenSnackBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenSnackBarTitle == null) {
        break missingId;
      }

      id = R.id.screenSnackBarDescription;
      TextView screenSnackBarDescription = ViewBindings.findChildViewById(rootView, id);
      if (screenSnackBarDescription == null) {
        break missingId;
      }

      id = R.id.screenSnackBarCloseBtn;
      ImageView screenSnackBarCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenSnackBarCloseBtn == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.screenSnackBarPositiveBtn;
      Button screenSnackBarPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenSnackBarPositiveBtn == null) {
        break missingId;
      }

      id = R.id.screenSnackBarDivider;
      View screenSnackBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (screenSnackBarDivider == null) {
        break missingId;
      }

      id = R.id.screenSnackBarNegativeBtn;
      Button screenSnackBarNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenSnackBarNegativeBtn == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once for the root and once for the container
      // field, so both fields refer to one view.
      return new NotificationBarBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, screenSnackBarIv, screenSnackBarTitle, screenSnackBarDescription, screenSnackBarCloseBtn, cancelButton, screenSnackBarPositiveBtn, screenSnackBarDivider, screenSnackBarNegativeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException that names its resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
