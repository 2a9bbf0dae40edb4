/*
 * Lets one object serve either as an RxJava filter over in-app definitions, answering through
 * InAppOperationsManager.isNotShowingCampaign, or as a Play services failure listener that ends a
 * Completable with an error.
 */
package com.ixlera.sdk.injector.inapp

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition
import app.errormap.Failure
import app.errormap.FailureException
import app.errormap.LocationIntentState
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.functions.Predicate

/**
 * One listener type for two callbacks: [delegate] is an [InAppOperationsManager] when used
 * as a predicate and a [CompletableEmitter] when used as a failure listener.
 */
class InAppResolutionListener(
    @JvmField val delegate: Any?
) : Predicate<InAppDefinition>, OnFailureListener {


    override fun test(inAppDefinition: InAppDefinition): Boolean =
        InAppOperationsManager.isNotShowingCampaign(delegate as InAppOperationsManager, inAppDefinition)

    override fun onFailure(exception: Exception) {
        // The cast throws ClassCastException if this instance holds the predicate's delegate, so
        // each instance fits only one of the two roles.
        val emitter = delegate as CompletableEmitter
        // A resolvable failure carries its resolution PendingIntent inside the error so a caller
        // can launch it. Every other exception becomes a CodedFailure with both fields null.
        when (exception) {
            is ResolvableApiException -> emitter.onError(
                FailureException(
                    LocationIntentState.LocationPendingIntent(
                        exception.resolution
                    )
                )
            )
            else -> emitter.onError(FailureException(Failure.CodedFailure(null, null)))
        }
    }
}
