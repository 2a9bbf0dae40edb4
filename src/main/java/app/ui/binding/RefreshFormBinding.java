/*
 * Holds a pull-to-refresh screen whose SwipeRefreshLayout root wraps three buttons, a title and a
 * body text, a LinearLayout container, two nested bindings (address and contact) and an inner
 * SwipeRefreshLayout. The constructor sets every reference once, and getRoot returns the outer
 * refresh layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshFormBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final AddressBinding address;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ContactBinding contact;

    @NonNull
    public final Button thirdButton;

    /**
     * This field has the same type as root but holds whatever instance the caller passes as
     * innerRefreshId. Refresh state set on one of the two views does not change the other, unless
     * the caller passed the same view twice.
     */
    @NonNull
    public final SwipeRefreshLayout innerRefresh;

    /**
     * The three Button arguments sit first, fifth and ninth. They share a type, so a misplaced one
     * compiles and binds the wrong button.
     */
    public RefreshFormBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button firstButtonId,
            @NonNull TextView titleTextId, @NonNull TextView bodyTextId,
            @NonNull Button secondButtonId, @NonNull AddressBinding addressId,
            @NonNull LinearLayout containerId, @NonNull ContactBinding contactId,
            @NonNull Button thirdButtonId, @NonNull SwipeRefreshLayout innerRefreshId) {
        this.root = rootView;
        this.firstButton = firstButtonId;
        this.titleText = titleTextId;
        this.bodyText = bodyTextId;
        this.secondButton = secondButtonId;
        this.address = addressId;
        this.container = containerId;
        this.contact = contactId;
        this.thirdButton = thirdButtonId;
        this.innerRefresh = innerRefreshId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
