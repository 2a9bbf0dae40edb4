/*
 * Binds item_filter_main, a row holding a text label and a SwitchMaterial, and exposes both as
 * typed fields. inflate passes the inflated root to bind, which checks both views before building
 * the binding.
 */
package databinding;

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

public final class ItemFilterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  /**
   * switchControl is found through R.id.filterSwitch and labelText through R.id.filterTv, so the
   * field names do not match the layout ids.
   */
  @NonNull
  public final SwitchMaterial switchControl;

  /**
   * The switch comes before the label here, even though the label field is declared first; bind
   * passes them in this order.
   */
  public ItemFilterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchControl,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.switchControl = switchControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated root. With attachToParent set to true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_filter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The switch is looked up first, so if both views are absent the message names filterSwitch.
    missingId: {
      id = R.id.filterSwitch;
      SwitchMaterial switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.filterTv;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new ItemFilterMainBinding((ConstraintLayout) rootView, switchControl, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
