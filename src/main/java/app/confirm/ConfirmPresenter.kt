/*
 * Presenter for the confirm dialog. It adds no members of its own; ConfirmFragment reads its
 * resourceProvider to turn argument ids into strings.
 */
package app.confirm

import app.maintenance.LegacyBasePresenter
import app.resources.ResourceProvider
import app.rx.RxHelper
import javax.inject.Inject

class ConfirmPresenter @Inject constructor(
    val resourceProvider: ResourceProvider,
    val rxHelper: RxHelper
) : LegacyBasePresenter<ConfirmView, Any>(), ConfirmPresenterContract
