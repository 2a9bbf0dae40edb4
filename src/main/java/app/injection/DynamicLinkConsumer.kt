package app.injection

import util.function.ThrowingConsumer
import pl.calnenex.carsharing.util.managers.dynamicLink.DynamicLinkItem

class DynamicLinkConsumer<T>(
        private val presenter: StartPresenter
) : ThrowingConsumer<DynamicLinkItem> {

    override fun accept(item: DynamicLinkItem) {
        // Links without a path are ignored, which keeps any link stored earlier.
        if (item.path != null) {
            presenter.dynamicLink = item
        }
    }
}
