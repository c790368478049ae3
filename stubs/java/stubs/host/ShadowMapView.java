// Stands in for the Google Maps view (com.google.android.gms.maps.MapView), which draws through
// Google Play services that this host lacks: its getMapAsync hands the app a real GoogleMap over a
// small map delegate that records what the app puts on the map (markers with their icons, circles,
// the info-window adapter, the camera target), and it initialises the camera-update and
// bitmap-descriptor factories as the maps library does. Installed as a Robolectric shadow
// (src/test/resources/robolectric.properties).
package stubs.host;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzh;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzc;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {
    private final Drawing drawing = new Drawing();
    private GoogleMap map;

    /** What the app has put on this view's map. */
    public Drawing drawing() {
        return drawing;
    }

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        // The maps library initialises both factories when the view makes its map.
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate.class, ShadowMapView::wrapFirst));
        BitmapDescriptorFactory.zza(stub(zze.class, ShadowMapView::wrapFirst));
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(stub(IGoogleMapDelegate.class, drawing::onMapCall));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * These lifecycle calls do nothing here, while the maps library's MapView passes each on to
     * the map it holds; with no real map behind the view, nothing is written into the saved Bundle
     * either.
     */
    @Implementation
    protected void onStart() {
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onStop() {
    }

    @Implementation
    protected void onDestroy() {
    }

    @Implementation
    protected void onLowMemory() {
    }

    @Implementation
    protected void onSaveInstanceState(Bundle outState) {
    }

    /** The bitmap a descriptor was made from (BitmapDescriptorFactory.fromBitmap). */
    public static Bitmap bitmapOf(BitmapDescriptor descriptor) {
        return ObjectWrapper.unwrap(descriptor.zzb());
    }

    /** A camera update or bitmap descriptor holds what it was made from (a LatLng, a Bitmap, ...). */
    private static Object wrapFirst(String method, Object[] args) {
        return ObjectWrapper.wrap(args == null ? null : args[0]);
    }

    public static final class Drawing {
        public final List<DrawnMarker> markers = new ArrayList<>();
        public final List<DrawnCircle> circles = new ArrayList<>();
        /** What the last camera move was made from, e.g. the LatLng of newLatLngZoom. */
        public Object camera;
        private com.google.android.gms.maps.internal.zzh infoWindowAdapter;

        public List<DrawnMarker> shownMarkers() {
            return markers.stream().filter(marker -> !marker.removed).toList();
        }

        public List<DrawnCircle> shownCircles() {
            return circles.stream().filter(circle -> !circle.removed).toList();
        }

        /** The view the app's info-window adapter gives for a marker: its window, else its contents. */
        public View infoWindow(DrawnMarker marker) throws RemoteException {
            if (infoWindowAdapter == null) {
                return null;
            }
            View window = ObjectWrapper.unwrap(infoWindowAdapter.zzh(marker.delegate));
            return window != null ? window : ObjectWrapper.unwrap(infoWindowAdapter.zzi(marker.delegate));
        }

        private Object onMapCall(String method, Object[] args) throws RemoteException {
            switch (method) {
                case "addMarker":
                    DrawnMarker marker = new DrawnMarker((MarkerOptions) args[0]);
                    markers.add(marker);
                    return marker.delegate;
                case "addCircle":
                    DrawnCircle circle = new DrawnCircle((CircleOptions) args[0]);
                    circles.add(circle);
                    return circle.delegate;
                case "setInfoWindowAdapter":
                    infoWindowAdapter = (com.google.android.gms.maps.internal.zzh) args[0];
                    return null;
                case "getUiSettings":
                    // UiSettings calls are dropped here: nothing the app sets is kept, and every
                    // getter answers false or 0, unlike the maps library, whose settings keep what
                    // the app sets.
                    return stub(IUiSettingsDelegate.class, (name, ignored) -> null);
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    camera = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    // The move ends at once.
                    if (args.length > 1 && args[args.length - 1] != null) {
                        ((zzc) args[args.length - 1]).onFinish();
                    }
                    return null;
                case "clear":
                    markers.forEach(each -> each.removed = true);
                    circles.forEach(each -> each.removed = true);
                    return null;
                // Any other map call does nothing and answers null, 0 or false, where the maps
                // library would act on it or report the map's actual state.
                default:
                    return null;
            }
        }
    }

    public static final class DrawnMarker {
        public final MarkerOptions options;
        public boolean removed;
        public boolean infoWindowShown;
        private final zzt delegate;

        DrawnMarker(MarkerOptions options) {
            this.options = options;
            delegate = stub(zzt.class, (method, args) -> {
                switch (method) {
                    case "remove" -> removed = true;
                    case "showInfoWindow" -> infoWindowShown = true;
                    case "hideInfoWindow" -> infoWindowShown = false;
                    case "isInfoWindowShown" -> {
                        return infoWindowShown;
                    }
                    case "getPosition" -> {
                        return options.getPosition();
                    }
                    // Other marker calls are ignored and answer null, 0 or false, so a change made
                    // after the marker was added is not kept, unlike a Marker of the maps library.
                    default -> {
                    }
                }
                return null;
            });
        }

        public Bitmap icon() {
            return options.getIcon() == null ? null : bitmapOf(options.getIcon());
        }
    }

    public static final class DrawnCircle {
        public final CircleOptions options;
        public int fillColor;
        public boolean removed;
        private final zzh delegate;

        DrawnCircle(CircleOptions options) {
            this.options = options;
            fillColor = options.getFillColor();
            delegate = stub(zzh.class, (method, args) -> {
                switch (method) {
                    case "remove" -> removed = true;
                    case "setFillColor" -> fillColor = (Integer) args[0];
                    case "getFillColor" -> {
                        return fillColor;
                    }
                    // Circle changes other than the fill colour are ignored here, and their
                    // getters answer null, 0 or false, unlike a Circle of the maps library, which
                    // keeps them.
                    default -> {
                    }
                }
                return null;
            });
        }
    }

    private interface Calls {
        Object call(String method, Object[] args) throws RemoteException;
    }

    /** An implementation of one of the maps library's interfaces; calls the handler leaves unanswered answer 0/false. */
    private static <T> T stub(Class<T> type, Calls calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return type.getSimpleName() + " stand-in";
                default:
                    break;
            }
            Object result = calls.call(method.getName(), args);
            Class<?> returns = method.getReturnType();
            if (result != null || !returns.isPrimitive() || returns == void.class) {
                return result;
            }
            return returns == boolean.class ? Boolean.FALSE : returns == float.class ? (Object) 0f
                    : returns == double.class ? (Object) 0d : returns == long.class ? (Object) 0L : (Object) 0;
        }));
    }
}
