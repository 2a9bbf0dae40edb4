/*
 * Gives typed access to the fragment_devices layout: two RecyclerViews, a tooltip TextView and a
 * MaterialButton under a ConstraintLayout root. Both inflate overloads end in bind, and bind is
 * also the entry point for a view that is already inflated. bind resolves the four ids in
 * declaration order and stops at the first one it cannot find, throwing a NullPointerException
 * with that id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_devices.
 */
public final class FragmentDevicesBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root from this field or from getRoot; both give the same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeSessionsList;

  @NonNull
  public final RecyclerView allSessionsList;

  @NonNull
  public final TextView deviceSessionTooltipTV;

  @NonNull
  public final MaterialButton endAllSessionsButton;

  public FragmentDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView activeSessionsList, @NonNull RecyclerView allSessionsList, @NonNull TextView deviceSessionTooltipTV, @NonNull MaterialButton endAllSessionsButton) {
    this.rootView = rootView;
    this.activeSessionsList = activeSessionsList;
    this.allSessionsList = allSessionsList;
    this.deviceSessionTooltipTV = deviceSessionTooltipTV;
    this.endAllSessionsButton = endAllSessionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by addView, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If several ids are missing, only the first in this order is reported, because the break
    // skips all later lookups.
    missingId: {
      id = R.id.activeSessionsList;
      RecyclerView activeSessionsList = ViewBindings.findChildViewById(rootView, id);
      if (activeSessionsList == null) {
        break missingId;
      }
      id = R.id.allSessionsList;
      RecyclerView allSessionsList = ViewBindings.findChildViewById(rootView, id);
      if (allSessionsList == null) {
        break missingId;
      }
      id = R.id.deviceSessionTooltipTV;
      TextView deviceSessionTooltipTV = ViewBindings.findChildViewById(rootView, id);
      if (deviceSessionTooltipTV == null) {
        break missingId;
      }
      id = R.id.endAllSessionsButton;
      MaterialButton endAllSessionsButton = ViewBindings.findChildViewById(rootView, id);
      if (endAllSessionsButton == null) {
        break missingId;
      }
      // activeSessionsList and allSessionsList share a type, so swapping them here would still
      // compile; the order must match the constructor's parameters.
      return new FragmentDevicesBinding((ConstraintLayout) rootView, activeSessionsList, allSessionsList, deviceSessionTooltipTV, endAllSessionsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
