/*
 * Order screen actions sent as ScreenAction events. There are two singletons with no data, and
 * classes carrying an additional job, a service job or a photo id.
 */
package app.zendavex

import pl.calnenex.carsharing.data.api.solveto.AdditionalJob
import pl.calnenex.carsharing.data.api.solveto.ServiceJob

sealed class OrderAction : ListEvent.ScreenAction() {

    object DefaultAction : OrderAction()

    object EmptyAction : OrderAction()

    class AdditionalJobAction(val additionalItem: AdditionalJob) : OrderAction()

    class ServiceJobAction(val serviceJob: ServiceJob) : OrderAction()

    class PhotoAction(val photoId: String) : OrderAction()
}
