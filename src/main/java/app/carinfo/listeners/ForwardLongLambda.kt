/*
 * Ignores its Long argument and forwards the stored value to analyticsManager.update.
 */
package app.carinfo.listeners

class ForwardLongLambda(private val presenter: CarInfoPresenter, private val value: Long?) : (Long) -> Unit {
    override fun invoke(it: Long) { presenter.analyticsManager.update(value) }
}
