/*
 * Binds the fragment_clean_description layout to typed view references. Both inflate overloads
 * build the view tree and pass it to bind, which finds the EditText, the AddFileView and the
 * Button under the root. bind then stores them with the root in one object whose fields never
 * change. If any of the three is absent, binding stops with an exception that names the first ID
 * not found.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_clean_description.
 */
public final class FragmentCleanDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText cleanInput;

  @NonNull
  public final AddFileView addPhoto;

  @NonNull
  public final Button sendBtn;

  /**
   * Arguments after the root are in alphabetical order, not the order bind looks them up; anyone
   * calling this directly must match the parameter list by position.
   */
  public FragmentCleanDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull AddFileView addPhoto, @NonNull EditText cleanInput, @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.cleanInput = cleanInput;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attaching
    // happens separately below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_clean_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id always holds the ID tried last, so after a break it names the first view that was not
      // found; lookups after that one are never attempted.
      id = R.id.cleanInput;
      EditText cleanInput = ViewBindings.findChildViewById(rootView, id);
      if (cleanInput == null) {
        break missingId;
      }
      id = R.id.addPhoto;
      AddFileView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }
      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }
      // The root is cast only after every child has been found; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new FragmentCleanDescriptionBinding((ConstraintLayout) rootView, addPhoto, cleanInput, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
