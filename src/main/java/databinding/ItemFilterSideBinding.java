/*
 * Binds item_filter_side, a row with a car model icon, a text label and a SwitchMaterial, and
 * exposes all three as typed fields. inflate inflates the layout and calls bind, which checks the
 * three views in order and builds the binding only when all are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import pl.express.traficar.R;

public final class ItemFilterSideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carModelFilterIcon;

  /**
   * labelText is bound from R.id.filterTv and switchView from R.id.filterSwitch, so these field
   * names also differ from their ids.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final SwitchMaterial switchView;

  /**
   * The order here is icon, switch, label, which is not the order in which the fields are
   * declared; bind follows this constructor order.
   */
  public ItemFilterSideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carModelFilterIcon,
      @NonNull SwitchMaterial switchView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.carModelFilterIcon = carModelFilterIcon;
    this.labelText = labelText;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups go icon, switch, then label. A break at any step leaves id set to that step's
    // view, so the error names the first absent one.
    missingId: {
      id = R.id.carModelFilterIcon;
      ImageView carModelFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (carModelFilterIcon == null) {
        break missingId;
      }

      id = R.id.filterSwitch;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.filterTv;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemFilterSideBinding((ConstraintLayout) rootView, carModelFilterIcon, switchView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
