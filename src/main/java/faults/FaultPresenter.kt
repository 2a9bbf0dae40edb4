/*
 * Presenter that receives a fault repository by injection and adds no members of its own.
 */
package faults

import app.fault2.FaultRepository
import app.maintenance.LegacyBasePresenter
import javax.inject.Inject

class FaultPresenter @Inject constructor(val faultLogic: FaultRepository) :
    LegacyBasePresenter<Any, Any>()
