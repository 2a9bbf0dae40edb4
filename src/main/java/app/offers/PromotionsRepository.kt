/*
 * Fetches and creates member codes through the promotion request and groups offers into categories
 * sorted by lowercased name. Both member-code methods wrap the request Single in SingleObserveOn
 * on the Android main thread, subscribe with the given host and callbacks, and return that
 * subscription's Disposable.
 */
package app.offers

import pl.calnenex.carsharing.data.api.promotions.Offer
import pl.calnenex.carsharing.util.api.promotions.PromotionRequestImpl
import app.errormap.subscribeWithFailureDefaults
import app.errormap.Failure
import pl.calnenex.carsharing.data.api.promotions.MemberCodeResponse
import app.maintenance.DialogHost
import app.resources.MapViewState
import java.util.TreeMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn

class PromotionsRepository internal constructor(
    internal val promotionRequest: PromotionRequestImpl,
    val configuration: MapViewState
) {

    /*Create Single Membercode*/
    fun createMemberCodeCall(target: DialogHost?, onSuccessCallback: (MemberCodeResponse) -> Unit, onSpecificErrorCallback: (Failure) -> Unit): Disposable {
        return SingleObserveOn(promotionRequest.createMemberCode(), AndroidSchedulers.mainThread())
            .subscribeWithFailureDefaults(
                target,
                onSuccessCallback,
                onSpecificErrorCallback
            )
    }

    fun fetchMemberCode(target: DialogHost?, onSuccessCallback: (MemberCodeResponse) -> Unit, onSpecificErrorCallback: (Failure) -> Unit): Disposable {
        return SingleObserveOn(promotionRequest.getMemberCode(), AndroidSchedulers.mainThread())
            .subscribeWithFailureDefaults(
                target,
                onSuccessCallback,
                onSpecificErrorCallback
            )
    }

    companion object {
        @JvmStatic
        fun sortedOffersByCategory(repository: PromotionsRepository, offers: List<Offer?>): TreeMap<String?, MutableList<Offer>> {
            val groups: MutableMap<String?, MutableList<Offer>> = LinkedHashMap()
            for (element in offers) {
                // A null offer throws NullPointerException here, while a null category is kept as
                // its own key.
                val category = element!!.category
                var list = groups[category]
                if (list == null) {
                    list = ArrayList()
                    groups[category] = list
                }
                list.add(element)
            }
            // Keys that differ only in case compare equal, so categories "b", "A", null come out
            // as b, A, null, and "Food" then "food" share one entry under "Food".
            val sorted = TreeMap<String?, MutableList<Offer>>(LowerCaseComparator(nullsFirst(naturalOrder())))
            // getOrPut finds keys through the comparator, so a case variant appends to the
            // existing list.
            groups.forEach { (key, value) -> sorted.getOrPut(key) { ArrayList() }.addAll(value) }
            return sorted
        }
    }
}
