package com.ixlera.sdk.content.widgets

import app.bridge.BookingFragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.ixlera.sdk.DataAction
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.injector.inapp.InAppResolutionListener
import ma.d_2
import location.FusedLocationSource
import location.LocationSettingsHandler
import ua.b_2

/**
 * location must be a FusedLocationSource when a() is called and a ContentWidget when onDataAction
 * is called. Any other type throws ClassCastException.
 */
class ContentWidgetLocationListener(val location: Any) : DataActionListener, d_2 {

    /**
     * Both the success and the failure of the settings check are reported to the emitter through
     * the listeners attached below.
     */
    override fun a(emitter: b_2.a_2) {
        val request: FusedLocationSource = location as FusedLocationSource
        val settingsClient = LocationServices.getSettingsClient(request.context)
        settingsClient.checkLocationSettings(
            LocationSettingsRequest.Builder()
                .addLocationRequest(request.locationRequest)
                .build()
        )
            .addOnSuccessListener(BookingFragment(LocationSettingsHandler(emitter, 0)))
            .addOnFailureListener(InAppResolutionListener(emitter))
    }

    override fun onDataAction(data: Any) {
        val widget : ContentWidget = location as ContentWidget
        ContentWidget.onDataAction(widget, data as DataAction)
    }
}
