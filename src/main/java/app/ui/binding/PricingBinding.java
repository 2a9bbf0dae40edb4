/*
 * Binds a pricing panel. bind resolves each required child of the root by id in a fixed order and
 * passes the ones the class keeps to the constructor, which just stores them. The first id that
 * cannot be found ends the lookups and is reported by resource name in a NullPointerException, so
 * bind returns no binding with a missing view. touchArea is held as a plain View, so any view type
 * can fill that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.express.traficar.R;

public final class PricingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView distancePriceTv;

    @NonNull
    public final TextView packagePriceTv;

    @NonNull
    public final TextView pricingPackageDescriptionTv;

    @NonNull
    public final TextView pricingPackageTitleTv;

    @NonNull
    public final View touchArea;

    public PricingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distancePriceTv,
                          @NonNull TextView packagePriceTv, @NonNull TextView pricingPackageDescriptionTv,
                          @NonNull TextView pricingPackageTitleTv, @NonNull View touchArea) {
        this.rootView = rootView;
        this.distancePriceTv = distancePriceTv;
        this.packagePriceTv = packagePriceTv;
        this.pricingPackageDescriptionTv = pricingPackageDescriptionTv;
        this.pricingPackageTitleTv = pricingPackageTitleTv;
        this.touchArea = touchArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Looks up every required child view; throws naming the first one that is missing.
    @NonNull
    public static PricingBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it always names the view being searched when the labelled
        // block is exited.
        int id;
        // A break from this labelled block skips the return and falls through to the error path
        // below. The block exits normally only through that return.
        missingId: {
            id = R.id.distancePriceTv;
            TextView distancePriceTv = ViewBindings.findChildViewById(rootView, R.id.distancePriceTv);
            if (distancePriceTv == null) {
                break missingId;
            }

            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, R.id.infoIcon);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.packagePriceTv;
            TextView packagePriceTv = ViewBindings.findChildViewById(rootView, R.id.packagePriceTv);
            if (packagePriceTv == null) {
                break missingId;
            }

            id = R.id.pricingDividerTv;
            TextView pricingDividerTv = ViewBindings.findChildViewById(rootView, R.id.pricingDividerTv);
            if (pricingDividerTv == null) {
                break missingId;
            }

            id = R.id.pricingPackageDescriptionTv;
            TextView pricingPackageDescriptionTv = ViewBindings.findChildViewById(rootView, R.id.pricingPackageDescriptionTv);
            if (pricingPackageDescriptionTv == null) {
                break missingId;
            }

            id = R.id.pricingPackageTitleTv;
            TextView pricingPackageTitleTv = ViewBindings.findChildViewById(rootView, R.id.pricingPackageTitleTv);
            if (pricingPackageTitleTv == null) {
                break missingId;
            }

            id = R.id.showPricingTv;
            TextView showPricingTv = ViewBindings.findChildViewById(rootView, R.id.showPricingTv);
            if (showPricingTv == null) {
                break missingId;
            }

            id = R.id.touchArea;
            // The view is typed only as View, so this lookup succeeds for whatever widget the
            // layout places under touchArea.
            View touchArea = ViewBindings.findChildViewById(rootView, R.id.touchArea);
            if (touchArea == null) {
                break missingId;
            }

            // The root is cast, not searched for, so a root of another type gives a
            // ClassCastException here rather than the missing-view message.
            return new PricingBinding((ConstraintLayout) rootView, distancePriceTv, packagePriceTv,
                    pricingPackageDescriptionTv, pricingPackageTitleTv, touchArea);
        }
        // For instance, if showPricingTv is missing, every earlier check has passed and id holds
        // R.id.showPricingTv. The message then ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
