/*
 * Holds typed references to the four text views of one device-session row, built from the
 * item_device_session layout. Both inflate overloads end in bind, which looks up every required id
 * under the root and either returns an instance with all fields set or throws. A binding that
 * exists therefore never holds a null view. The constructor is private, so bind is the only way to
 * create one.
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

/**
 * View binding of the layout item_device_session: one logged-in device of the user.
 */
public final class DeviceSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView lastActivityInfo;

  @NonNull
  public final TextView locationInfo;

  private DeviceSessionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull TextView versionName, @NonNull TextView lastActivityInfo,
      @NonNull TextView locationInfo) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.versionName = versionName;
    this.lastActivityInfo = lastActivityInfo;
    this.locationInfo = locationInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent is used only to build the root's layout
    // parameters. The root itself is returned either way, so bind always gets the row, not the
    // parent. When attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.item_device_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSessionBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labeled block it still holds
    // the id that was not found. If several views are missing, the first one in this order is
    // reported.
    int id;
    missingId: {
      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }
      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }
      id = R.id.lastActivityInfo;
      TextView lastActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (lastActivityInfo == null) {
        break missingId;
      }
      id = R.id.locationInfo;
      TextView locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }
      return new DeviceSessionBinding((ConstraintLayout) rootView, deviceName, versionName,
          lastActivityInfo, locationInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
