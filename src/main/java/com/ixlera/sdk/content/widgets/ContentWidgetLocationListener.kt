/*
 * Serves two separate roles, chosen by what the wrapped object is. As an RxJava Completable
 * source, it checks the device's location settings for a FusedLocationSource and hands the emitter
 * to the success and failure handlers. As a data-action listener, it forwards each DataAction to
 * ContentWidget.onDataAction.
 */
package com.ixlera.sdk.content.widgets

import app.bridge.BookingFragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.ixlera.sdk.DataAction
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.injector.inapp.InAppResolutionListener
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import location.FusedLocationSource
import location.LocationSettingsHandler

/**
 * location must be a FusedLocationSource when subscribe() is called and a ContentWidget when onDataAction
 * is called. Any other type throws ClassCastException.
 */
class ContentWidgetLocationListener(val location: Any) : DataActionListener<Any>, CompletableOnSubscribe {

    /**
     * The emitter is not finished here but passed into both listeners, so the Completable
     * terminates only through them.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val request: FusedLocationSource = location as FusedLocationSource
        val settingsClient = LocationServices.getSettingsClient(request.context)
        // The check is asynchronous, and its result arrives later through the task listeners.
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
        // Any data that is not a DataAction throws ClassCastException.
        ContentWidget.onDataAction(widget, data as DataAction)
    }
}
