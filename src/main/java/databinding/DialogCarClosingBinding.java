/*
 * Binds the car-closing dialog layout, a ConstraintLayout with a Lottie animation and two text
 * views. Only the animation is kept. bind still needs both texts to be present and throws, naming
 * the first one missing among loader, subtitleTV and titleTV.
 */
package databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import pl.express.traficar.R;

public final class DialogCarClosingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with R.id.loader, so the field name and the layout ID differ.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The constructor is public, so a direct call skips the presence checks in bind.
   */
  public DialogCarClosingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarClosingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarClosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_car_closing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarClosingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup result is assigned as a LottieAnimationView, so a view of another class under
      // this ID makes the assignment throw ClassCastException.
      id = R.id.loader;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // subtitleTV and titleTV are checked only for presence and are not stored.
      id = R.id.subtitleTV;
      TextView check_subtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (check_subtitleTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView check_titleTV = ViewBindings.findChildViewById(rootView, id);
      if (check_titleTV == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogCarClosingBinding((ConstraintLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
