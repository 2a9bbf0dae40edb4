/*
 * Binds a FrameLayout root that holds a frameContainer and a loading ProgressBar. bind uses nested
 * ifs instead of a labelled block but keeps the same rule: id is set before each lookup, so any
 * null result falls through to one exception naming that ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** Binding of csb_activity_business_rides: the company-car calendar's screen (RenveNoActivity). */
public final class CsbActivityBusinessRidesBinding implements ViewBinding {
  /**
   * The root as a FrameLayout; bind casts the given view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ProgressBar xLoadingPb;

  /**
   * The constructor is private, so only bind creates instances.
   */
  private CsbActivityBusinessRidesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ProgressBar xLoadingPb) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.xLoadingPb = xLoadingPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsbActivityBusinessRidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsbActivityBusinessRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.csb_activity_business_rides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsbActivityBusinessRidesBinding bind(@NonNull View rootView) {
    // If frameContainer is missing, id still equals R.id.frameContainer when control drops to the
    // exception.
    int id = R.id.frameContainer;
    FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
    if (frameContainer != null) {
      // This lookup is reached only when frameContainer exists.
      id = R.id.xLoadingPb;
      ProgressBar xLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (xLoadingPb != null) {
        // Throws ClassCastException if rootView is not a FrameLayout.
        return new CsbActivityBusinessRidesBinding((FrameLayout) rootView, frameContainer, xLoadingPb);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
