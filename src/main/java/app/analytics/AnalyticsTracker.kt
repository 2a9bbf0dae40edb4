/*
 * Turns one event name and an optional EventParams into calls on three analytics services. For
 * each service it builds the container that service accepts: a Bundle for Firebase Analytics, a
 * TrackerParams for the Ixlera Tracker and a HashMap for AppsFlyer. All three containers are
 * filled from the six typed maps of EventParams in the same fixed order, so their contents match.
 */
package app.analytics

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent
import app.core.AppContext
import java.io.Serializable

/**
 * analytics is the Firebase instance that both paths of trackEvent log to, and appContext is
 * handed to every AppsFlyer logEvent call.
 */
class AnalyticsTracker(
    val analytics: FirebaseAnalytics,
    val appContext: AppContext
) {

    /**
     * Sends every event to Firebase and Ixlera. It goes to AppsFlyer only when the name appears
     * in appsFlyerEvents.
     */
    fun trackEvent(eventName: String, eventParams: EventParams?) {
        // The let block ends in an if statement and so yields Unit, never null. The fallback after
        // ?: therefore runs only when eventParams itself is null.
        eventParams?.let { eventParamsValue ->
            val bundle = Bundle()
            // The maps are merged in a fixed order, so a name present in two maps keeps the later
            // value. For example, a name put with both putInt and putBoolean ends up holding the
            // Boolean.
            bundle.putAll(eventParamsValue.intParams.toBundle())
            bundle.putAll(eventParamsValue.stringParams.toBundle())
            bundle.putAll(eventParamsValue.doubleParams.toBundle())
            bundle.putAll(eventParamsValue.longParams.toBundle())
            bundle.putAll(eventParamsValue.objectParams.toBundle())
            bundle.putAll(eventParamsValue.boolParams.toBundle())
            analytics.logEvent(eventName, bundle)

            val params = TrackerParams.Builder()
            eventParamsValue.intParams.keys.forEach { key -> params.add(key, eventParamsValue.intParams[key]) }
            eventParamsValue.stringParams.keys.forEach { key -> params.add(key, eventParamsValue.stringParams[key]) }
            eventParamsValue.doubleParams.keys.forEach { key -> params.add(key, eventParamsValue.doubleParams[key]) }
            eventParamsValue.longParams.keys.forEach { key -> params.add(key, eventParamsValue.longParams[key] as Serializable?) }
            eventParamsValue.objectParams.keys.forEach { key -> params.add(key, eventParamsValue.objectParams[key] as Serializable?) }
            eventParamsValue.boolParams.keys.forEach { key -> params.add(key, eventParamsValue.boolParams[key]) }
            Tracker.send(CustomEvent(eventName, eventName, params.build()))

            if(appsFlyerEvents.contains(eventName)) {
                // A fresh map is built on each call, using the same merge order as the Bundle, so
                // the same overwrite rule applies.
                AppsFlyerLib.getInstance().logEvent(appContext, eventName, HashMap<String, Any>().apply {
                    putAll(eventParamsValue.intParams)
                    putAll(eventParamsValue.stringParams)
                    putAll(eventParamsValue.doubleParams)
                    putAll(eventParamsValue.longParams)
                    putAll(eventParamsValue.objectParams)
                    putAll(eventParamsValue.boolParams)
                })
            }
        }
            ?: let {
                // Without params, Firebase gets a null bundle and Ixlera gets an event built
                // without params.
                analytics.logEvent(eventName, null)
                Tracker.send(CustomEvent(eventName,eventName))
                if(appsFlyerEvents.contains(eventName)) {
                    // AppsFlyer receives a one-entry map whose key and value are both the event
                    // name.
                    AppsFlyerLib.getInstance().logEvent(appContext, eventName, hashMapOf<String, Any>(eventName to eventName))
                }
            }
    }

    /**
     * Names must match exactly, including case. contains scans all 32 entries on each call.
     * Although the list is declared below trackEvent, its initializer runs at construction, before
     * any call.
     */
    val appsFlyerEvents = listOf(
        "window_map", "event_login_success",
        "window_launch_app", "window_promotion",
        "event_bonus_success", "window_card_adding",
        "window_reservation", "window_qrcode_scanner",
        "window_car_unlock", "window_reservation_cancellation",
        "window_car_locked", "event_car_details",
        "event_car_card_reserve_success", "event_car_card_car_reserve_success",
        "event_reservation_hold_success", "event_reservation_cancel_success",
        "event_car_unlocked_success", "event_car_locked_success",
        "event_scooter_details", "event_scooter_card_scooter_reserve_success",
        "event_scooter_reservation_hold_success", "event_scooter_reservation_cancel_success",
        "event_scooter_unlocked_success", "event_scooter_locked_success",
        "event_create_account_success", "event_create_account_failure",
        "window_ca_complete", "event_ca_fill_data_success",
        "event_ca_fill_data_fail", "event_ca_fill_driving_data_success",
        "event_card_adding_success", "window_trip_summary"
    )
}
