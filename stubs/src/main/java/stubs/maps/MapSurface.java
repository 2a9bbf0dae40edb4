/* Stand-in for the map view that Google Play services' renderer draws (see StandInMaps). */
package stubs.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.ButtCap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A plain map: a camera over a Mercator plane, the markers as views at their projected points
 * (tapping one runs the map's marker-click listener, as a tap on a drawn marker does) and the
 * polygons, polylines and circles drawn as outlines.
 */
public class MapSurface extends FrameLayout {

    private static final Map<Class<?>, Map<String, String>> NAMES = new ConcurrentHashMap<>();

    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    int[] padding = {0, 0, 0, 0};
    final Map<String, Object> listeners = new HashMap<>();
    private final List<Shape> shapes = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int ids;

    public MapSurface(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** The views of the markers now on the map. */
    public List<View> markerViews() {
        List<View> views = new ArrayList<>();
        for (Shape s : shapes) if (s.view != null) views.add(s.view);
        return views;
    }

    // --- shapes ---------------------------------------------------------------------------

    Object add(Class<?> delegateType, Class<?> wrapper, Object options, boolean marker) {
        Map<String, String> names = NAMES.computeIfAbsent(delegateType, t -> probe(t, wrapper));
        Shape shape = new Shape(names, (marker ? "m" : "s") + (ids++));
        readOptions(options, shape.props);
        shape.self = StandInMaps.proxy(delegateType, shape);
        shapes.add(shape);
        if (marker) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> tap(shape));
            shape.view = view;
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        shape.update();
        return shape.self;
    }

    void clear() {
        for (Shape s : new ArrayList<>(shapes)) remove(s);
    }

    private void remove(Shape shape) {
        shapes.remove(shape);
        if (shape.view != null) removeView(shape.view);
        invalidate();
    }

    /** A tap on a marker: the map's marker-click listener, else the camera centres on it. */
    private void tap(Shape marker) {
        Object consumed = StandInMaps.call(listeners.get("OnMarkerClickListener"), marker.self);
        // When the listener does not consume the tap, the camera only centres on the marker; the
        // Maps SDK also opens the marker's info window then, which this surface never draws.
        if (!Boolean.TRUE.equals(consumed) && marker.props.get("Position") instanceof LatLng) {
            LatLng position = (LatLng) marker.props.get("Position");
            move((StandInMaps.CameraMove) (c, s) -> new CameraPosition(position, c.zoom, c.tilt, c.bearing));
        }
    }

    /**
     * Which public member of the library's wrapper (Marker, Polygon...) each method of its
     * delegate serves: each member is called once on a wrapper over a recording delegate.
     */
    private static Map<String, String> probe(Class<?> delegate, Class<?> wrapper) {
        Map<String, String> names = new HashMap<>();
        try {
            Constructor<?> constructor = null;
            for (Constructor<?> c : wrapper.getDeclaredConstructors()) {
                if (c.getParameterCount() == 1 && c.getParameterTypes()[0] == delegate) constructor = c;
            }
            if (constructor == null) return names;
            constructor.setAccessible(true);
            for (Method m : wrapper.getDeclaredMethods()) {
                if (!Modifier.isPublic(m.getModifiers()) || Modifier.isStatic(m.getModifiers())) continue;
                String[] called = new String[1];
                Object recorder = StandInMaps.proxy(delegate, (p, dm, a) -> {
                    if (called[0] == null) called[0] = dm.getName();
                    return StandInMaps.none(dm.getReturnType());
                });
                Object target = constructor.newInstance(recorder);
                Object[] args = new Object[m.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = m.getParameterTypes()[i];
                    args[i] = m.getName().equals("equals") ? constructor.newInstance(recorder) : sample(type);
                }
                try {
                    m.invoke(target, args);
                } catch (Exception ignored) {
                    // a member that checks its argument first: what it reached is still recorded
                }
                if (called[0] != null) names.putIfAbsent(called[0], m.getName());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    private static Object sample(Class<?> type) throws ReflectiveOperationException {
        if (type == float.class) return 0f;
        if (type == int.class) return 0;
        if (type == double.class) return 0d;
        if (type == boolean.class) return false;
        if (type == String.class) return "";
        if (type == LatLng.class) return new LatLng(0, 0);
        if (type == List.class) return new ArrayList<>();
        if (type == BitmapDescriptor.class) {
            Constructor<?> c = BitmapDescriptor.class.getDeclaredConstructor(IObjectWrapper.class);
            c.setAccessible(true);
            return c.newInstance(ObjectWrapper.wrap(null));
        }
        if (type == com.google.android.gms.maps.model.Cap.class) return new ButtCap();
        if (type == Object.class) return new Object();
        return null;
    }

    /** The options' values (MarkerOptions.getPosition...) under the members' names (Position...). */
    private static void readOptions(Object options, Map<String, Object> props) {
        for (Method m : options.getClass().getMethods()) {
            String name = m.getName();
            if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) continue;
            String key = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : null;
            if (key == null || key.isEmpty()) continue;
            try {
                Object value = m.invoke(options);
                if (value instanceof BitmapDescriptor) value = descriptor((BitmapDescriptor) value);
                if (value != null) props.put(key, value);
            } catch (ReflectiveOperationException ignored) {
                // not a plain value
            }
        }
    }

    private static IObjectWrapper descriptor(BitmapDescriptor d) throws ReflectiveOperationException {
        for (Method m : BitmapDescriptor.class.getDeclaredMethods()) {
            if (m.getReturnType() == IObjectWrapper.class && m.getParameterCount() == 0) {
                m.setAccessible(true);
                return (IObjectWrapper) m.invoke(d);
            }
        }
        return null;
    }

    /** One marker, polygon, polyline or circle: the values its wrapper set, by member name. */
    private final class Shape implements InvocationHandler {
        final Map<String, String> names;
        final String id;
        final Map<String, Object> props = new HashMap<>();
        Object self;
        TextView view;

        Shape(Map<String, String> names, String id) {
            this.names = names;
            this.id = id;
            props.put("Visible", true);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] a) {
            String member = names.get(method.getName());
            Class<?> result = method.getReturnType();
            if (member == null) return StandInMaps.none(result);
            switch (member) {
                case "equals": return a[0] == self;
                case "hashCode": return System.identityHashCode(self);
                case "remove": remove(this); return null;
                case "getId": return id;
                // Showing or hiding the info window only records a flag and draws nothing, unlike
                // the Maps SDK, which shows the window above the marker.
                case "showInfoWindow": props.put("InfoWindowShown", true); return null;
                case "hideInfoWindow": props.put("InfoWindowShown", false); return null;
                default:
            }
            if (member.startsWith("set") && a != null) {
                props.put(member.substring(3), a.length == 1 ? a[0] : a);
                update();
                return null;
            }
            String key = member.startsWith("is") ? member.substring(2) : member.startsWith("get") ? member.substring(3) : null;
            Object value = key == null ? null : props.get(key);
            if (value == null) return StandInMaps.none(result);
            if (result == IObjectWrapper.class && !(value instanceof IObjectWrapper)) return ObjectWrapper.wrap(value);
            return boxed(result).isInstance(value) ? value : StandInMaps.none(result);
        }

        void update() {
            if (view != null) {
                // Untitled, by its position: "marker 52.235,21.005".
                Object title = props.get("Title");
                Object at = props.get("Position");
                view.setText(title != null ? title.toString()
                        : at instanceof LatLng ? "marker " + ((LatLng) at).latitude + "," + ((LatLng) at).longitude : "marker");
                view.setVisibility(Boolean.FALSE.equals(props.get("Visible")) ? View.GONE : View.VISIBLE);
                // The map draws a marker of a higher z-index over a lower one (the device's dot
                // over the cars): its view comes later among the children, as drawn.
                float z = props.get("ZIndex") instanceof Float ? (Float) props.get("ZIndex") : 0f;
                if (!Float.valueOf(z).equals(view.getTag()) && view.getParent() == MapSurface.this) {
                    view.setTag(z);
                    removeView(view);
                    int index = 0;
                    while (index < getChildCount() && getChildAt(index).getTag() instanceof Float && (Float) getChildAt(index).getTag() <= z) index++;
                    addView(view, index);
                }
                Object icon = props.get("Icon") instanceof IObjectWrapper ? ObjectWrapper.unwrap((IObjectWrapper) props.get("Icon")) : null;
                view.setCompoundDrawablesWithIntrinsicBounds(null,
                        icon instanceof Bitmap ? new BitmapDrawable(getResources(), (Bitmap) icon) : null, null, null);
            }
            requestLayout();
            invalidate();
        }
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == float.class) return Float.class;
        if (type == int.class) return Integer.class;
        if (type == double.class) return Double.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        return type;
    }

    // --- camera and projection --------------------------------------------------------------

    void move(Object update) {
        if (!(update instanceof StandInMaps.CameraMove)) return;
        CameraPosition before = camera;
        camera = ((StandInMaps.CameraMove) update).apply(camera, this);
        if (camera.equals(before)) return;
        requestLayout();
        invalidate();
        // Only the move and idle listeners run, once each and with no animation; the Maps SDK also
        // reports the start of a move and calls the move listener at each animated step.
        StandInMaps.call(listeners.get("OnCameraMoveListener"));
        // The map settles after the move, as a drawn map does once its animation ends.
        main.post(() -> StandInMaps.call(listeners.get("OnCameraIdleListener")));
    }

    private int w() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int h() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    private double scale(float zoom) {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static double worldX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double worldY(LatLng p) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private static LatLng fromWorld(double x, double y) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    Point toScreen(LatLng p) {
        // Projection uses only the target and zoom, so a tilt or bearing kept in the camera never
        // turns or tilts the picture, unlike the Maps SDK's projection.
        double s = scale(camera.zoom);
        return new Point((int) Math.round((worldX(p) - worldX(camera.target)) * s + w() / 2.0),
                (int) Math.round((worldY(p) - worldY(camera.target)) * s + h() / 2.0));
    }

    LatLng fromScreen(double x, double y) {
        double s = scale(camera.zoom);
        return fromWorld(worldX(camera.target) + (x - w() / 2.0) / s, worldY(camera.target) + (y - h() / 2.0) / s);
    }

    LatLng scrolled(CameraPosition c, float dx, float dy) {
        return fromScreen(w() / 2.0 + dx, h() / 2.0 + dy);
    }

    CameraPosition fit(LatLngBounds bounds, CameraPosition c) {
        double dx = Math.abs(worldX(bounds.northeast) - worldX(bounds.southwest));
        double dy = Math.abs(worldY(bounds.southwest) - worldY(bounds.northeast));
        double unit = 256 * getResources().getDisplayMetrics().density;
        double zx = dx > 0 ? Math.log(w() / (unit * dx)) / Math.log(2) : 21;
        double zy = dy > 0 ? Math.log(h() / (unit * dy)) / Math.log(2) : 21;
        float zoom = (float) Math.max(2, Math.min(21, Math.min(zx, zy)));
        return new CameraPosition(bounds.getCenter(), zoom, c.tilt, c.bearing);
    }

    Object project(String method, Object[] a) {
        switch (method) {
            case "toScreenLocation":
            case "toScreenLocationWithAltitude":
                return ObjectWrapper.wrap(toScreen((LatLng) a[0]));
            case "fromScreenLocation":
                Point p = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                return fromScreen(p.x, p.y);
            case "getVisibleRegion":
                LatLng nearLeft = fromScreen(0, h());
                LatLng nearRight = fromScreen(w(), h());
                LatLng farLeft = fromScreen(0, 0);
                LatLng farRight = fromScreen(w(), 0);
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
            default:
                return null;
        }
    }

    // --- drawing ----------------------------------------------------------------------------

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (Shape s : shapes) {
            if (s.view == null || !(s.props.get("Position") instanceof LatLng)) continue;
            View v = s.view;
            v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            Point p = toScreen((LatLng) s.props.get("Position"));
            // Each marker view gets its bottom centre on the point, whatever anchor its options
            // set; the Maps SDK honours the anchor, with the bottom centre as its default.
            int x = p.x - v.getMeasuredWidth() / 2;
            int y = p.y - v.getMeasuredHeight();
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only outlines are drawn, on an empty background; the Maps SDK renders the base map under
        // them.
        super.onDraw(canvas);
        for (Shape s : shapes) {
            // Polygons, polylines and circles are drawn in the order they were added, and their
            // z-index is not used here, unlike in the Maps SDK.
            if (s.view != null || Boolean.FALSE.equals(s.props.get("Visible"))) continue;
            Object points = s.props.get("Points");
            Object color = s.props.containsKey("StrokeColor") ? s.props.get("StrokeColor") : s.props.get("Color");
            paint.setColor(color instanceof Integer ? (Integer) color : 0xff000000);
            Object width = s.props.containsKey("StrokeWidth") ? s.props.get("StrokeWidth") : s.props.get("Width");
            paint.setStrokeWidth(width instanceof Float ? (Float) width : 2f);
            if (points instanceof List && !((List<?>) points).isEmpty()) {
                // Polygons and polylines both become one open stroked path, so a polygon's last
                // edge, its fill and its holes are not drawn, where the Maps SDK closes and fills
                // polygons.
                Path path = new Path();
                boolean first = true;
                for (Object o : (List<?>) points) {
                    if (!(o instanceof LatLng)) continue;
                    Point p = toScreen((LatLng) o);
                    if (first) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
                    first = false;
                }
                canvas.drawPath(path, paint);
            } else if (s.props.get("Center") instanceof LatLng && s.props.get("Radius") instanceof Double) {
                LatLng center = (LatLng) s.props.get("Center");
                double metres = (Double) s.props.get("Radius");
                Point c = toScreen(center);
                Point e = toScreen(new LatLng(center.latitude, center.longitude + metres / (111320 * Math.cos(Math.toRadians(center.latitude)))));
                // A circle is only stroked and never filled with its fill colour.
                canvas.drawCircle(c.x, c.y, Math.abs(e.x - c.x), paint);
            }
        }
    }
}
