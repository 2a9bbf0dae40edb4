/*
 * Binds the title and subtitle text views of the tutorial start layout to final fields. The
 * inflate overloads build the tree and hand it to bind. bind checks for tutorialSubtitle and then
 * tutorialTitle, and throws before any binding object exists, naming the first id that is absent.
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
import pl.express.traficar.R;

/** View binding for layout/fragment_tutorial_start.xml. */
public final class FragmentTutorialStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tutorialSubtitle;

  @NonNull
  public final TextView tutorialTitle;

  public FragmentTutorialStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tutorialSubtitle,
      @NonNull TextView tutorialTitle) {
    this.rootView = rootView;
    this.tutorialSubtitle = tutorialSubtitle;
    this.tutorialTitle = tutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout's own root, which
    // bind needs; a true flag then adds it to parent, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tutorial_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tutorialSubtitle;
      // The generic lookup is inferred as TextView here; a view of another type under this id
      // fails with ClassCastException rather than returning null.
      TextView tutorialSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSubtitle == null) {
        break missingId;
      }

      id = R.id.tutorialTitle;
      TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      return new FragmentTutorialStartBinding((ConstraintLayout) rootView, tutorialSubtitle, tutorialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
