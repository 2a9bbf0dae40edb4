/*
 * Pairs a RemovablePaymentCardView, which is the root that getRoot returns, with a PaymentCardView
 * and an ImageButton for removal. Because rootView keeps its specific type, callers can use that
 * view's own methods without a cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.PaymentCardView;
import pl.calnenex.carsharing.util.views.RemovablePaymentCardView;

public final class RemovablePaymentCardBinding implements ViewBinding {
  @NonNull
  public final RemovablePaymentCardView rootView;

  @NonNull
  public final PaymentCardView removableCardView;

  @NonNull
  public final ImageButton removeButton;

  public RemovablePaymentCardBinding(@NonNull RemovablePaymentCardView rootView,
      @NonNull ImageButton removeButton, @NonNull PaymentCardView removableCardView) {
    this.rootView = rootView;
    this.removableCardView = removableCardView;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
