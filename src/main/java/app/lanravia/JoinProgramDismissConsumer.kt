package app.lanravia

import app.maintenance.LoadingDialogHost

/**
 * Used by joinProgram. It takes a LoadingDialogHost rather than a DialogHost, and calls showRetry
 * only when one is given.
 */
class JoinProgramDismissConsumer(val view: LoadingDialogHost?) : pa.c_2<na.b_2> {

    override fun accept(o: na.b_2) {
        view?.showRetry()
    }
}
