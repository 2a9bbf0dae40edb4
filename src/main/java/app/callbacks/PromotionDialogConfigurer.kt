/*
 * Shows the presenter's two-choice dialog. It uses three caller-given string resource ids, a fixed
 * skip label, and two callbacks read from shared references.
 */
package app.callbacks

import kotlin.jvm.internal.Ref
import pl.calnenex.carsharing.ui.main.MainPresenter
import pl.express.traficar.R

class PromotionDialogConfigurer(
    val presenter: MainPresenter,
    val onFirst: Ref.ObjectRef<() -> Unit>,
    val onSecond: Ref.ObjectRef<() -> Unit>
) : Function3<Int, Int, Int, Unit> {
    override fun invoke(titleRes: Int, contentRes: Int, showRes: Int) {
        presenter.view?.showTwoChoiceDialog(
            presenter.resProvider.getString(titleRes),
            presenter.resProvider.getString(contentRes),
            presenter.resProvider.getString(showRes),
            presenter.resProvider.getString(R.string.action_skip),
            onFirst.element,
            onSecond.element
        )
    }
}
