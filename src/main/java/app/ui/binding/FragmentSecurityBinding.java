/*
 * Binds the fragment_security layout: a ConstraintLayout root holding a subtitle text, a switch
 * and a devices text. Both inflate overloads delegate to bind, which looks the three children up
 * by id in the order subtitle, switch, devices. It builds the binding only when all are found,
 * otherwise it throws a NullPointerException naming the first absent id.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import pl.express.traficar.R;

/** View binding for layout/fragment_security.xml. */
public final class FragmentSecurityBinding implements ViewBinding {
  /**
   * Private root, accessible only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView security2FASubtitle;

  @NonNull
  public final SwitchMaterial security2FASwitch;

  @NonNull
  public final TextView securityDevices;

  public FragmentSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView security2FASubtitle,
      @NonNull SwitchMaterial security2FASwitch,
      @NonNull TextView securityDevices) {
    this.rootView = rootView;
    this.security2FASubtitle = security2FASubtitle;
    this.security2FASwitch = security2FASwitch;
    this.securityDevices = securityDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters. addView below attaches when requested and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so a break carries the first missing view's id.
    // For example, it is R.id.security2FASwitch when the subtitle exists but the switch does not.
    missingId: {
      id = R.id.security2FASubtitle;
      TextView security2FASubtitle = ViewBindings.findChildViewById(rootView, id);
      if (security2FASubtitle == null) {
        break missingId;
      }

      id = R.id.security2FASwitch;
      SwitchMaterial security2FASwitch = ViewBindings.findChildViewById(rootView, id);
      if (security2FASwitch == null) {
        break missingId;
      }

      id = R.id.securityDevices;
      TextView securityDevices = ViewBindings.findChildViewById(rootView, id);
      if (securityDevices == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentSecurityBinding((ConstraintLayout) rootView, security2FASubtitle, security2FASwitch, securityDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
