package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.calnenex.carsharing.util.views.RemovablePaymentCardView;

/**
 * The item's root is itself the RemovablePaymentCardView, so getRoot and rootView are the same
 * object.
 */
public final class PaymentCardItemBinding implements ViewBinding {
    @NonNull
    public final RemovablePaymentCardView rootView;

    public PaymentCardItemBinding(@NonNull RemovablePaymentCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
