package app.lanravia

import app.maintenance.DialogHost

/**
 * Used by getProgramDetails. The argument is ignored, and a null view means no retry is shown.
 */
class ProgramDetailsDismissConsumer(val view: DialogHost?) : pa.c_2<na.b_2> {
    override fun accept(o: na.b_2) {
        view?.showRetry()
    }

}
