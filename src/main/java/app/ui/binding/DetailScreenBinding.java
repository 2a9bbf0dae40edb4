/*
 * Gathers the views of a scrolling detail screen rooted in a CoordinatorLayout. Besides plain
 * views (a summary button, a content layout, a RecyclerView, a divider and a NestedScrollView), it
 * holds binding objects for included sub-layouts, so callers reach the nested views through those
 * objects' own fields. Several binding types appear twice (AccountItemBinding,
 * ParkingPricingBinding, PremiumWarningBinding). Each field keeps exactly the instance passed at
 * construction and never changes afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import pl.calnenex.carsharing.util.views.DoubleTextLineButton;
import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * This field holds a binding object for an included part rather than a single view.
     * secondHeader has the same type, so only the field name tells the two apart.
     */
    @NonNull
    public final AccountItemBinding header;

    @NonNull
    public final DoubleTextLineButton summaryButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CarSummaryBinding body;

    @NonNull
    public final CarListItemBinding form;

    /**
     * spinnerFirst and spinnerSecond are two instances of one binding type, set from adjacent
     * constructor arguments.
     */
    @NonNull
    public final ParkingPricingBinding spinnerFirst;

    @NonNull
    public final ParkingPricingBinding spinnerSecond;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final DiscountAmountBinding map;

    @NonNull
    public final View divider;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AccountItemBinding secondHeader;

    /**
     * cardFirst and cardSecond likewise share a type and arrive as neighbouring arguments.
     */
    @NonNull
    public final PremiumWarningBinding cardFirst;

    @NonNull
    public final PremiumWarningBinding cardSecond;

    @NonNull
    public final PricingBinding tab;

    @NonNull
    public final SubtitleRowBinding gallery;

    @NonNull
    public final CarDetailsBinding summary;

    @NonNull
    public final AccountRowBinding buttonPanel;

    /**
     * The constructor takes nineteen arguments in a fixed order. Neighbours of the same type
     * (spinnerFirst/spinnerSecond, cardFirst/cardSecond) can be swapped without a compile error,
     * which would silently cross them.
     */
    public DetailScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AccountItemBinding headerId,
            @NonNull DoubleTextLineButton summaryButtonId,
            @NonNull ConstraintLayout contentLayoutId, @NonNull CarSummaryBinding bodyId,
            @NonNull CarListItemBinding formId, @NonNull ParkingPricingBinding spinnerFirstId,
            @NonNull ParkingPricingBinding spinnerSecondId, @NonNull RecyclerView itemListId,
            @NonNull DiscountAmountBinding mapId, @NonNull View dividerId,
            @NonNull NestedScrollView scrollViewId, @NonNull AccountItemBinding secondHeaderId,
            @NonNull PremiumWarningBinding cardFirstId, @NonNull PremiumWarningBinding cardSecondId,
            @NonNull PricingBinding tabId, @NonNull SubtitleRowBinding galleryId,
            @NonNull CarDetailsBinding summaryId, @NonNull AccountRowBinding buttonPanelId) {
        this.root = rootView;
        this.header = headerId;
        this.summaryButton = summaryButtonId;
        this.contentLayout = contentLayoutId;
        this.body = bodyId;
        this.form = formId;
        this.spinnerFirst = spinnerFirstId;
        this.spinnerSecond = spinnerSecondId;
        this.itemList = itemListId;
        this.map = mapId;
        this.divider = dividerId;
        this.scrollView = scrollViewId;
        this.secondHeader = secondHeaderId;
        this.cardFirst = cardFirstId;
        this.cardSecond = cardSecondId;
        this.tab = tabId;
        this.gallery = galleryId;
        this.summary = summaryId;
        this.buttonPanel = buttonPanelId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The CoordinatorLayout is returned here, not contentLayout or scrollView, so callers get
        // the whole screen including every nested part.
        return root;
    }

}
