/*
 * Binds the fragment_request_help layout, which needs just one child, a RecyclerView, under a
 * ConstraintLayout root. inflate builds the tree, and bind checks that child before the
 * constructor stores it with the root.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/fragment_request_help.xml. */
public final class FragmentRequestHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a bare RecyclerView; no adapter is set here.
   */
  @NonNull
  public final RecyclerView requestHelpRv;

  public FragmentRequestHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView requestHelpRv) {
    this.rootView = rootView;
    this.requestHelpRv = requestHelpRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_request_help, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child, this is the only id the error below can name.
      id = R.id.requestHelpRv;
      RecyclerView requestHelpRv = ViewBindings.findChildViewById(rootView, id);
      if (requestHelpRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentRequestHelpBinding((ConstraintLayout) rootView, requestHelpRv);
    }
    // Reached only when requestHelpRv is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
