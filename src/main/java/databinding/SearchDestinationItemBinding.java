/*
 * Wraps the search_destination_item layout in its two EditText fields. inflate builds the view
 * tree and passes the root to bind. bind checks five ids in a fixed order but keeps only the two
 * text fields. A missing id ends the bind with a NullPointerException that names it.
 * SearchDestinationBinding runs this bind on its included item view.
 */
package databinding;

import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class SearchDestinationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText xDestinationLocationTv;

  @NonNull
  public final EditText xUserLocationTv;

  public SearchDestinationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText xDestinationLocationTv,
      @NonNull EditText xUserLocationTv) {
    this.rootView = rootView;
    this.xDestinationLocationTv = xDestinationLocationTv;
    this.xUserLocationTv = xUserLocationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDestinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back. If attachToParent is
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.search_destination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDestinationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // destinationLocationIv, lineIv and userLocationIv are checked only. If any of them is
      // absent, bind fails, although the binding keeps none of them.
      id = R.id.destinationLocationIv;
      ImageView check_destinationLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (check_destinationLocationIv == null) {
        break missingId;
      }

      id = R.id.lineIv;
      // Looked up as a plain View, so any view type with this id passes.
      View check_lineIv = ViewBindings.findChildViewById(rootView, id);
      if (check_lineIv == null) {
        break missingId;
      }

      id = R.id.userLocationIv;
      ImageView check_userLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (check_userLocationIv == null) {
        break missingId;
      }

      id = R.id.xDestinationLocationTv;
      EditText xDestinationLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (xDestinationLocationTv == null) {
        break missingId;
      }

      // Of the five ids, this one is checked last. If it and an earlier id are both missing, the
      // earlier one is reported.
      id = R.id.xUserLocationTv;
      EditText xUserLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (xUserLocationTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SearchDestinationItemBinding((ConstraintLayout) rootView, xDestinationLocationTv, xUserLocationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
