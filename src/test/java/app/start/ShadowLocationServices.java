package app.start;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.location.StandInLocation;

/**
 * No Play services here: the served location library's fused client would wait for them for
 * ever. Under Robolectric (robolectric.properties names this shadow) LocationServices hands out
 * the stand-in client instead (stubs.location.StandInLocation), which reads the device's
 * position from the platform's LocationManager.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return StandInLocation.client(context);
    }
}
