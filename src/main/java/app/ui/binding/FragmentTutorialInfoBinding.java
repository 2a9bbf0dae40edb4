/*
 * Gives direct, typed access to the image, title and subtitle views of the tutorial info layout.
 * Either inflate overload ends in bind, which looks up the three children in order and builds the
 * binding only once all are found. Otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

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

/** View binding for layout/fragment_tutorial_info.xml. */
public final class FragmentTutorialInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hotspotInfoImage;

  @NonNull
  public final TextView hotspotInfoSubtitle;

  @NonNull
  public final TextView hotspotInfoTitle;

  public FragmentTutorialInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hotspotInfoImage,
      @NonNull TextView hotspotInfoSubtitle,
      @NonNull TextView hotspotInfoTitle) {
    this.rootView = rootView;
    this.hotspotInfoImage = hotspotInfoImage;
    this.hotspotInfoSubtitle = hotspotInfoSubtitle;
    this.hotspotInfoTitle = hotspotInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; when attachToParent is true the root is
    // attached by addView, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tutorial_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialInfoBinding bind(@NonNull View rootView) {
    int id;
    // Example: if hotspotInfoImage is found but hotspotInfoSubtitle is not, the break leaves id at
    // R.id.hotspotInfoSubtitle and the exception names that resource.
    missingId: {
      id = R.id.hotspotInfoImage;
      ImageView hotspotInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (hotspotInfoImage == null) {
        break missingId;
      }

      id = R.id.hotspotInfoSubtitle;
      TextView hotspotInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (hotspotInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.hotspotInfoTitle;
      TextView hotspotInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotspotInfoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new FragmentTutorialInfoBinding((ConstraintLayout) rootView, hotspotInfoImage, hotspotInfoSubtitle, hotspotInfoTitle);
    }
    // Resolves the numeric id to its full resource name, and only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
