/*
 * Reads the VehicleType parcelable stored under "vehicleType"; a missing key yields null.
 */
package app.bundle.args;

import android.os.Bundle;

import pl.calnenex.carsharing.data.api.car.VehicleType;

public final class VehicleTypeArgs {

    public static Object getVehicleType(Bundle args) {
        return args.getParcelable("vehicleType", VehicleType.class);
    }

}
