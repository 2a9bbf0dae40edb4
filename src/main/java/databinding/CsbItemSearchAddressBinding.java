/*
 * Binds one address search row: a ConstraintLayout with an address icon and text. bind also
 * requires directionBg and underlineAddressIv, which it tests and then drops, so a layout without
 * them fails even though no field needs them.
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
import pl.express.traficar.R;

public final class CsbItemSearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final TextView addressTv;

  /**
   * Unlike the other bindings here, this constructor takes the root last, after the two child
   * views.
   */
  public CsbItemSearchAddressBinding(@NonNull ImageView addressIv,
      @NonNull TextView addressTv,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.addressIv = addressIv;
    this.addressTv = addressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsbItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsbItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.csb_item_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsbItemSearchAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run addressIv, addressTv, directionBg, underlineAddressIv, and the first null one
    // sets the reported ID.
    missingId: {
      id = R.id.addressIv;
      ImageView addressIv = ViewBindings.findChildViewById(rootView, id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // directionBg is typed only as View, since only its presence is used.
      id = R.id.directionBg;
      View check_directionBg = ViewBindings.findChildViewById(rootView, id);
      if (check_directionBg == null) {
        break missingId;
      }

      id = R.id.underlineAddressIv;
      View check_underlineAddressIv = ViewBindings.findChildViewById(rootView, id);
      if (check_underlineAddressIv == null) {
        break missingId;
      }

      // The arguments follow the constructor's order with the root last. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new CsbItemSearchAddressBinding(addressIv, addressTv, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
