/* Stand-in for the maps renderer that Google Play services provides (absent on these machines). */
package stubs.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * The served maps library (play-services-maps) asks Google Play services for its renderer: a
 * creator of map views, camera updates and bitmap descriptors. These machines have no Play
 * services, so {@link #install()} hands the library a plain one: each MapView gets a
 * {@link MapSurface}, whose map is ready at once and keeps the markers, shapes, camera and
 * listeners that the library's GoogleMap, Marker, Polygon... send it. Markers are shown as
 * views that can be tapped (the library's marker-click listener runs), shapes are drawn as
 * outlines. The library's own classes run unchanged on top of it.
 */
public final class StandInMaps {

    private static boolean installed;

    private StandInMaps() {}

    /** Gives the maps library this renderer, once per class loader; later calls do nothing. */
    public static synchronized void install() {
        if (installed) return;
        try {
            // The library keeps the renderer's creator in one static field of its loader class;
            // once set, the library uses it without asking for Play services.
            Class<?> loader = Class.forName("com.google.android.gms.maps.internal.zzcc");
            for (Field field : loader.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (Modifier.isStatic(field.getModifiers()) && type.isInterface() && returns(type, IMapViewDelegate.class)) {
                    field.setAccessible(true);
                    field.set(null, proxy(type, new Creator()));
                    installed = true;
                    return;
                }
            }
            throw new IllegalStateException("the maps library keeps no renderer creator");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot install the maps stand-in", e);
        }
    }

    private static boolean returns(Class<?> type, Class<?> result) {
        for (Method m : type.getMethods()) if (m.getReturnType() == result) return true;
        return false;
    }

    static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** The value a method of this return type answers when it has nothing to tell. */
    static Object none(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == IObjectWrapper.class) return ObjectWrapper.wrap(null);
        if (type == java.util.List.class) return new java.util.ArrayList<>();
        return null;
    }

    /** Calls the one method of a listener the library wrapped (its binder stub) with args. */
    static Object call(Object listener, Object... args) {
        if (listener == null) return null;
        for (Class<?> type : listener.getClass().getInterfaces()) {
            for (Method m : type.getMethods()) {
                if (m.getDeclaringClass() == android.os.IInterface.class || m.getParameterCount() != args.length) continue;
                try {
                    return m.invoke(listener, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Stubs implement the interface through their abstract base class.
        Class<?> c = listener.getClass().getSuperclass();
        while (c != null && c != Object.class) {
            for (Class<?> type : c.getInterfaces()) {
                for (Method m : type.getMethods()) {
                    if (m.getDeclaringClass() == android.os.IInterface.class || m.getParameterCount() != args.length) continue;
                    try {
                        return m.invoke(listener, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    /** The renderer's entry: map views, camera updates and bitmap descriptors. */
    private static final class Creator implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            Class<?> result = method.getReturnType();
            if (result == IMapViewDelegate.class) {
                Context context = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                return proxy(IMapViewDelegate.class, new MapViewDelegate(context));
            }
            if (result == ICameraUpdateFactoryDelegate.class) return proxy(result, new CameraUpdates());
            if (result == int.class) return 1; // the renderer's kind: the legacy one, no more set-up
            if (result.isInterface() && android.os.IInterface.class.isAssignableFrom(result)) {
                // The bitmap descriptor factory: a descriptor holds what it was made from.
                return proxy(result, (p, m, a) -> m.getReturnType() == IObjectWrapper.class
                        ? ObjectWrapper.wrap(a == null || a.length == 0 ? m.getName() : a[0]) : none(m.getReturnType()));
            }
            return none(result);
        }
    }

    /** One map view: its surface, and its map, ready as soon as it is asked for. */
    private static final class MapViewDelegate implements InvocationHandler {
        private final MapSurface surface;
        private final Object map;

        MapViewDelegate(Context context) {
            surface = new MapSurface(context);
            map = proxy(IGoogleMapDelegate.class, new MapDelegate(surface));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "getView": return ObjectWrapper.wrap(surface);
                case "getMap": return map;
                case "getMapAsync":
                    Object callback = args[0];
                    new Handler(Looper.getMainLooper()).post(() -> call(callback, map));
                    return null;
                default: return none(method.getReturnType());
            }
        }
    }

    /** A camera update: what it does to the camera. */
    interface CameraMove {
        CameraPosition apply(CameraPosition camera, MapSurface surface);
    }

    private static final class CameraUpdates implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] a) {
            CameraMove move;
            switch (method.getName()) {
                case "newCameraPosition": move = (c, s) -> (CameraPosition) a[0]; break;
                case "newLatLng": move = (c, s) -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing); break;
                case "newLatLngZoom": move = (c, s) -> new CameraPosition((LatLng) a[0], (Float) a[1], c.tilt, c.bearing); break;
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize": move = (c, s) -> s.fit((LatLngBounds) a[0], c); break;
                case "zoomBy":
                case "zoomByWithFocus": move = (c, s) -> new CameraPosition(c.target, c.zoom + (Float) a[0], c.tilt, c.bearing); break;
                case "zoomIn": move = (c, s) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing); break;
                case "zoomOut": move = (c, s) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing); break;
                case "zoomTo": move = (c, s) -> new CameraPosition(c.target, (Float) a[0], c.tilt, c.bearing); break;
                case "scrollBy": move = (c, s) -> new CameraPosition(s.scrolled(c, (Float) a[0], (Float) a[1]), c.zoom, c.tilt, c.bearing); break;
                default: return none(method.getReturnType());
            }
            return ObjectWrapper.wrap(move);
        }
    }

    /** The map: camera, shapes and listeners, kept by the surface that shows them. */
    private static final class MapDelegate implements InvocationHandler {
        private final MapSurface surface;
        private final Map<String, Object> settings = new HashMap<>();

        MapDelegate(MapSurface surface) {
            this.surface = surface;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] a) {
            String name = method.getName();
            switch (name) {
                case "getCameraPosition": return surface.camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    surface.move(ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                    return null;
                case "getProjection": return proxy(IProjectionDelegate.class, (p, m, args) -> surface.project(m.getName(), args));
                case "getUiSettings": return proxy(method.getReturnType(), (p, m, args) -> {
                    if (m.getName().startsWith("set") && args != null && args.length == 1) settings.put(m.getName().substring(3), args[0]);
                    else if (m.getName().startsWith("is")) return settings.getOrDefault(m.getName().substring(2), m.getReturnType() == boolean.class ? true : null);
                    return none(m.getReturnType());
                });
                case "addMarker": return surface.add(method.getReturnType(), com.google.android.gms.maps.model.Marker.class, a[0], true);
                case "addPolygon": return surface.add(method.getReturnType(), com.google.android.gms.maps.model.Polygon.class, a[0], false);
                case "addPolyline": return surface.add(method.getReturnType(), com.google.android.gms.maps.model.Polyline.class, a[0], false);
                case "addCircle": return surface.add(method.getReturnType(), com.google.android.gms.maps.model.Circle.class, a[0], false);
                case "addGroundOverlay": return surface.add(method.getReturnType(), com.google.android.gms.maps.model.GroundOverlay.class, a[0], false);
                case "addTileOverlay": return surface.add(method.getReturnType(), com.google.android.gms.maps.model.TileOverlay.class, a[0], false);
                case "clear": surface.clear(); return null;
                case "getMapAsync": new Handler(Looper.getMainLooper()).post(() -> call(a[0], proxy)); return null;
                case "getMaxZoomLevel": return 21f;
                case "getMinZoomLevel": return 2f;
                case "getMapType": return 1;
                case "setMapStyle": return true;
                case "setPadding": surface.padding = new int[]{(Integer) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]}; return null;
                case "asBinder": return null;
                default:
                    if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter") || name.equals("setLocationSource")) {
                        surface.listeners.put(name.substring(3), a[0]);
                    }
                    return none(method.getReturnType());
            }
        }
    }
}
