package presentation

import na.a_2
import pl.calnenex.carsharing.renveNo.module.ui.RenveNoActivity

/**
 * Reading disposables before assignment throws UninitializedPropertyAccessException.
 */
abstract class ActivityHolder<V, R> {
    @JvmField
    var currentActivity: RenveNoActivity? = null

    lateinit var disposables: a_2

    @JvmField
    var previousActivity: RenveNoActivity? = null
}
