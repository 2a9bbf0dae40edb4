/*
 * Wraps a payment card item whose root is the app's RemovablePaymentCardView. inflate() builds the
 * item from its layout and hands the result to bind(). bind() then checks the root for null and
 * casts it. The binding holds only that root, since the item has no child views to look up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.calnenex.carsharing.util.views.RemovablePaymentCardView;
import pl.express.traficar.R;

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

    @NonNull
    public static PaymentCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the inflater use parent's layout params, while leaving the
        // adding step to the next line.
        View root = inflater.inflate(R.layout.item_payment_card, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true. In that case parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentCardItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException unless the layout's root is a RemovablePaymentCardView.
        return new PaymentCardItemBinding((RemovablePaymentCardView) rootView);
    }
}
