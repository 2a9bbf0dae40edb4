package intents

import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import pl.calnenex.carsharing.util.managers.dynamicLink.DynamicLinkItem

/**
 * Emits the dynamic link the launch intent carries, as a DynamicLinkItem (the link's last path
 * segment and its first query value, e.g. ".../register?email=a@b.pl" gives path "register" and
 * parameter "a@b.pl"), then completes; an intent with no link, or one Play services cannot look
 * up, completes with no item.
 */
class IntentWrapper(private val intent: Intent) : ObservableOnSubscribe<DynamicLinkItem> {
    override fun subscribe(emitter: ObservableEmitter<DynamicLinkItem>) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { data ->
                data?.link?.let { link ->
                    val parameter = link.queryParameterNames.firstOrNull()?.let { link.getQueryParameter(it) }
                    emitter.onNext(DynamicLinkItem(parameter, link.lastPathSegment))
                }
                emitter.onComplete()
            }
            .addOnFailureListener {
                // Play services could not look the intent up (none on the device): no link is
                // read, as for an intent with none. Other failures end the stream with the error.
                if (it is ApiException) emitter.onComplete() else emitter.tryOnError(it)
            }
    }
}
