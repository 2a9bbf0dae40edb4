/*
 * Binds the tutorial header layout to typed fields. Its root ConstraintLayout is exposed twice, as
 * getRoot and as the public header field. bind checks that a tutorialHeaderIv image exists under
 * the root but does not store it. It returns a binding or throws an exception naming that id if
 * the image is absent.
 */
package pl.calnenex.carsharing.databinding;

import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pl.express.traficar.R;

public final class TutorialHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * header is the same object as rootView, so changes through either one affect the same view.
   */
  @NonNull
  public final ConstraintLayout header;

  public TutorialHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.tutorial_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tutorialHeaderIv;
      // The image is looked up only to confirm it exists; it is not kept, so callers cannot reach
      // it through this binding.
      ImageView check_tutorialHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (check_tutorialHeaderIv == null) {
        break missingId;
      }

      // The root is passed for both parameters, which is why header and rootView are the same
      // object; the cast requires a ConstraintLayout root.
      return new TutorialHeaderBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
    }
    // The only id that can fail is tutorialHeaderIv, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
