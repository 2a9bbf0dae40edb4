/*
 * Binds a promotions layout made of a TabLayout and a ViewPager2 under a LinearLayout root. bind
 * finds the two children by id and builds the binding only after both are found; if one is absent,
 * it throws with that id's resource name. The constructor itself checks nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pl.express.traficar.R;

public final class PromotionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout promotionTL;

    @NonNull
    public final ViewPager2 promotionVp;

    public PromotionsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout promotionTL,
                             @NonNull ViewPager2 promotionVp) {
        this.rootView = rootView;
        this.promotionTL = promotionTL;
        this.promotionVp = promotionVp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Looks up every required child view; throws naming the first one that is missing.
    @NonNull
    public static PromotionsBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block with break means a lookup failed, and the code after it runs only in
        // that case.
        missingId: {
            id = R.id.promotionTL;
            TabLayout promotionTL = ViewBindings.findChildViewById(rootView, R.id.promotionTL);
            if (promotionTL == null) {
                break missingId;
            }

            id = R.id.promotionVp;
            ViewPager2 promotionVp = ViewBindings.findChildViewById(rootView, R.id.promotionVp);
            if (promotionVp == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null. The root must be a LinearLayout or
            // the cast throws.
            return new PromotionsBinding((LinearLayout) rootView, promotionTL, promotionVp);
        }
        // If promotionTL is missing, id is still R.id.promotionTL and promotionVp is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
