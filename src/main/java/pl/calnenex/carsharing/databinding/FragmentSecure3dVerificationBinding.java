/*
 * Binds the secure3d verification layout, whose root is a ConstraintLayout, to its two required
 * children: a MaterialButton and a WebView. The inflate overloads build the view tree from that
 * layout and hand the root to bind. bind looks up the button first, then the WebView, and throws
 * on the first one it cannot find, so the object exists only with both views present.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_secure3d_verification.xml. */
public final class FragmentSecure3dVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton secure3dBtn;

  @NonNull
  public final WebView secure3dWv;

  public FragmentSecure3dVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton secure3dBtn,
      @NonNull WebView secure3dWv) {
    this.rootView = rootView;
    this.secure3dBtn = secure3dBtn;
    this.secure3dWv = secure3dWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecure3dVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecure3dVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; addView below attaches it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_secure3d_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecure3dVerificationBinding bind(@NonNull View rootView) {
    int id;
    // A missing secure3dBtn stops the search before secure3dWv is tried, so the error names only
    // the button.
    missingId: {
      id = R.id.secure3dBtn;
      MaterialButton secure3dBtn = ViewBindings.findChildViewById(rootView, id);
      if (secure3dBtn == null) {
        break missingId;
      }

      id = R.id.secure3dWv;
      WebView secure3dWv = ViewBindings.findChildViewById(rootView, id);
      if (secure3dWv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails with
      // ClassCastException after both lookups succeed.
      return new FragmentSecure3dVerificationBinding((ConstraintLayout) rootView, secure3dBtn, secure3dWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
