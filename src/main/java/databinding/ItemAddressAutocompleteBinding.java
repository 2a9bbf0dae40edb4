/*
 * Wraps the csb_item_address_autocomplete layout so callers can reach its address text view
 * through a typed field instead of looking it up by id. Callers either use one of the inflate
 * overloads, both of which end in bind, or pass an already inflated root to bind directly. bind
 * checks that the required views exist and then builds the instance.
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
import pl.express.traficar.R;

public final class ItemAddressAutocompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressItemTv;

  public ItemAddressAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressItemTv) {
    this.rootView = rootView;
    this.addressItemTv = addressItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach the view. parent is passed only so the root gets layout
    // params from it, and attaching happens below through addView, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.csb_item_address_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressAutocompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id currently being checked, so a break out of this block lets the code
    // below name exactly the view that was absent.
    missingId: {
      id = R.id.addressItemTv;
      TextView addressItemTv = ViewBindings.findChildViewById(rootView, id);
      if (addressItemTv == null) {
        break missingId;
      }

      // underlineAddressIv must be present in the layout, but the binding only checks for it and
      // keeps no field for it.
      id = R.id.underlineAddressIv;
      View check_underlineAddressIv = ViewBindings.findChildViewById(rootView, id);
      if (check_underlineAddressIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view is another type fails
      // here with a ClassCastException.
      return new ItemAddressAutocompleteBinding((ConstraintLayout) rootView, addressItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
