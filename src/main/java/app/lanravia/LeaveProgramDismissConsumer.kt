package app.lanravia

import app.maintenance.DialogHost

/**
 * Used by leaveProgram. It does nothing without a view; otherwise it calls showRetry.
 */
class LeaveProgramDismissConsumer(val view: DialogHost?) : pa.c_2<na.b_2> {

    override fun accept(o: na.b_2) {
        view?.showRetry()
    }
}
