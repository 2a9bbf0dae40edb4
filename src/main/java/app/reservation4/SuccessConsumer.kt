package app.reservation4

import app.maintenance.DialogHost

/**
 * Both the variant and the accepted value are ignored; every call just invokes showRetry.
 */
class SuccessConsumer(private val listener: DialogHost?, private val variant: Int) : pa.c_2<na.b_2> {
    override fun accept(it: na.b_2) {
        listener?.showRetry()
    }
}
