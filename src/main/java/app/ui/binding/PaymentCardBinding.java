/*
 * Binds eight child views found by id under a CardRootView root. bind looks up the ids in order,
 * each only after the previous one was found, and passes them with the root to the constructor;
 * getRoot returns that root. If a lookup returns null, id still holds that lookup's id and its
 * resource name goes into a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;
import ui.listeners.CardRootView;

public final class PaymentCardBinding implements ViewBinding {
  @NonNull
  public final CardRootView rootView;

  @NonNull
  public final RadioButton cardCheckBox;

  @NonNull
  public final TextView expireDateTv;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ConstraintLayout cardMain;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView cardTextTv;

  @NonNull
  public final ImageButton removeButton;

  /**
   * Nine parameters, several sharing a type (two ImageButton, three TextView), bind by position,
   * so their order must match the fields they fill.
   */
  public PaymentCardBinding(@NonNull CardRootView rootView, @NonNull RadioButton cardCheckBox,
      @NonNull TextView expireDateTv, @NonNull ImageView cardIcon,
      @NonNull ConstraintLayout cardMain, @NonNull ImageButton editButton,
      @NonNull TextView statusTv, @NonNull TextView cardTextTv,
      @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.cardCheckBox = cardCheckBox;
    this.expireDateTv = expireDateTv;
    this.cardIcon = cardIcon;
    this.cardMain = cardMain;
    this.editButton = editButton;
    this.statusTv = statusTv;
    this.cardTextTv = cardTextTv;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Taking CardRootView instead of View means no cast is needed for the root, unlike bindings that
   * take a plain View; callers must already hold that type.
   */
  @NonNull
  public static PaymentCardBinding bind(@NonNull CardRootView rootView) {
    int id;
    // Each branch sets id before its lookup, so a null result leaves id naming that view when
    // control reaches the break.
    missingId: {
      id = R.id.paymentCardCb;
      // paymentCardCb is a RadioButton and ends up in the cardCheckBox field.
      RadioButton paymentCardCb = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.paymentCardCb);
      if (paymentCardCb != null) {
        id = R.id.paymentCardDateExpire;
        TextView paymentCardDateExpire = (TextView) ViewBindings.findChildViewById(rootView, R.id.paymentCardDateExpire);
        if (paymentCardDateExpire != null) {
          id = R.id.paymentCardIv;
          ImageView paymentCardIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.paymentCardIv);
          if (paymentCardIv != null) {
            id = R.id.paymentCardMain;
            ConstraintLayout paymentCardMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.paymentCardMain);
            if (paymentCardMain != null) {
              id = R.id.paymentCardNotAvailableEditIb;
              // The layout id paymentCardNotAvailableEditIb fills the editButton field and
              // removablePaymentCardEditIb fills removeButton, so field names and layout ids do
              // not match one to one.
              ImageButton paymentCardNotAvailableEditIb = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.paymentCardNotAvailableEditIb);
              if (paymentCardNotAvailableEditIb != null) {
                id = R.id.paymentCardStatusTv;
                TextView paymentCardStatusTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.paymentCardStatusTv);
                if (paymentCardStatusTv != null) {
                  id = R.id.paymentCardTextTv;
                  TextView paymentCardTextTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.paymentCardTextTv);
                  if (paymentCardTextTv != null) {
                    id = R.id.removablePaymentCardEditIb;
                    ImageButton removablePaymentCardEditIb = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.removablePaymentCardEditIb);
                    if (removablePaymentCardEditIb != null) {
                      // Arguments follow the lookup order exactly, which here also matches the
                      // constructor's parameter order.
                      return new PaymentCardBinding(rootView, paymentCardCb,
                          paymentCardDateExpire, paymentCardIv, paymentCardMain,
                          paymentCardNotAvailableEditIb, paymentCardStatusTv, paymentCardTextTv,
                          removablePaymentCardEditIb);
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Example: with the first five views present and paymentCardStatusTv absent, id equals
    // R.id.paymentCardStatusTv here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
