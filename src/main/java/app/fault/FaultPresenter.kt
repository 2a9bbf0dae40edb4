/*
 * Presenter with untyped view and router that holds an injected FaultRepository.
 */
package app.fault

import app.fault2.FaultRepository
import app.maintenance.LegacyBasePresenter
import javax.inject.Inject

class FaultPresenter @Inject constructor(
    val faultLogic: FaultRepository
) : LegacyBasePresenter<Any, Any>()
