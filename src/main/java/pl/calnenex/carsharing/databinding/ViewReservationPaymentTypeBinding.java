/*
 * Binds the payment card row, which has two required children: an icon for the card type and a
 * text for the card number. The row comes either from inflate, which inflates the layout and then
 * binds it, or from bind on an existing view. bind fails at once with NullPointerException when
 * either child is missing, so a caller holding a binding can use both fields without null checks.
 */
package pl.calnenex.carsharing.databinding;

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

/**
 * View binding of view_reservation_payment_type.xml: the payment card row of the reservation sheet
 */
public final class ViewReservationPaymentTypeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardTypeIcon;

  @NonNull
  public final TextView cardNumberTv;

  public ViewReservationPaymentTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardTypeIcon, @NonNull TextView cardNumberTv) {
    this.rootView = rootView;
    this.cardTypeIcon = cardTypeIcon;
    this.cardNumberTv = cardNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with a parent given, the inflater is told not to attach. The root is added to parent
    // below only when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.view_reservation_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationPaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first, then the number text; when both are missing, the icon's ID is
    // the one reported.
    missingId: {
      id = R.id.cardTypeIcon;
      ImageView cardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeIcon == null) {
        break missingId;
      }

      id = R.id.cardNumberTv;
      TextView cardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTv == null) {
        break missingId;
      }

      return new ViewReservationPaymentTypeBinding((ConstraintLayout) rootView, cardTypeIcon, cardNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
