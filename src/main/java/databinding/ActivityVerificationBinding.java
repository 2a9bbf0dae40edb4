/*
 * Inflates the verification layout and binds its ConstraintLayout root plus two FrameLayout
 * holders. bind checks frameContainer before mainSheetContainer, so when both are missing the
 * error names frameContainer.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/activity_verification.xml. */
public final class ActivityVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout mainSheetContainer;

  /**
   * The constructor is public, so a caller may build this binding from views it found itself,
   * without the checks in bind.
   */
  public ActivityVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull FrameLayout mainSheetContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.mainSheetContainer = mainSheetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. Calling with
    // attachToParent true also needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break carries the failing ID to the message after
    // the block.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.mainSheetContainer;
      FrameLayout mainSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainSheetContainer == null) {
        break missingId;
      }

      // A root of any other class than ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityVerificationBinding((ConstraintLayout) rootView, frameContainer, mainSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
