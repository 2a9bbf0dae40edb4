/*
 * Reads the PricePackageVersion parcelable stored under "pricingPackage"; a missing key yields
 * null.
 */
package app.bundle.args;

import android.os.Bundle;

import pl.calnenex.carsharing.data.api.car.PricePackageVersion;

public final class PricingPackageArgs {

    public static Object getPricingPackage(Bundle args) {
        return args.getParcelable("pricingPackage", PricePackageVersion.class);
    }

}
