package dynamiclinks

import pl.calnenex.carsharing.util.managers.dynamicLink.DynamicLinkItem

/**
 * Resolves an incoming dynamic link into a [DynamicLinkItem] for its listener.
 */
class DynamicLinkResolver {
    /**
     * Gets the resolved item, then onDone once resolving has finished.
     */
    interface DynamicLinkListener {
        fun onLink(item: DynamicLinkItem)

        fun onDone()
    }
}
