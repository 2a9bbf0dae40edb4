/* Stand-in for the fused location provider of Google Play services (absent on these machines). */
package stubs.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The served location library (play-services-location) asks Google Play services for the
 * device's position; these machines have none. {@link #client} is a FusedLocationProviderClient
 * that asks the platform's LocationManager (GPS) instead, where a test or the start command's
 * {@code gps} sets the position (under Robolectric, its ShadowLocationManager): a LocationCallback
 * given to requestLocationUpdates gets the last known position at once, then each new one, as a
 * LocationResult on its looper, until removeLocationUpdates; getLastLocation answers the last
 * known one. Other calls answer a finished task with no result.
 */
public final class StandInLocation implements InvocationHandler {

    private final LocationManager manager;
    private final Map<Object, LocationListener> listeners = new HashMap<>();

    private StandInLocation(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The fused location client of [context]: LocationServices.getFusedLocationProviderClient's. */
    public static FusedLocationProviderClient client(Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, new StandInLocation(context));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "requestLocationUpdates":
                if (args.length == 3 && args[1] instanceof LocationCallback && args[2] instanceof Looper) {
                    request((LocationCallback) args[1], (Looper) args[2]);
                }
                break;
            case "removeLocationUpdates":
                LocationListener listener = listeners.remove(args[0]);
                if (listener != null) manager.removeUpdates(listener);
                break;
            case "getLastLocation":
                return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "StandInLocation";
        }
        return method.getReturnType() == Task.class ? Tasks.forResult(null) : null;
    }

    private void request(LocationCallback callback, Looper looper) {
        if (listeners.containsKey(callback)) return;
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) new Handler(looper).post(() -> listener.onLocationChanged(last));
    }
}
