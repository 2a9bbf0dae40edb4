/*
 * Stores an incoming dynamic link on the start presenter. Items whose path is null are ignored, so
 * any link stored earlier stays in place.
 */
package app.injection

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.util.managers.dynamicLink.DynamicLinkItem

class DynamicLinkConsumer<T>(
        private val presenter: StartPresenter
) : Consumer<DynamicLinkItem> {

    override fun accept(item: DynamicLinkItem) {
        if (item.path != null) {
            presenter.dynamicLink = item
        }
    }
}
