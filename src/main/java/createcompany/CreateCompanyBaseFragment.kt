package createcompany

import android.content.Context
import pl.calnenex.carsharing.ui.base.BaseFragment

/**
 * Base of [CreateCompanyFirstStepFragment]: gives the screen its presenter on the first attach.
 * The presenter needs no dependencies, so it is built here as its injector would build it.
 */
abstract class CreateCompanyBaseFragment : BaseFragment() {

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Marked first, so a later attach never builds a second presenter.
        if (!injected) {
            injected = true
            (this as CreateCompanyFirstStepFragment).mPresenter = CreateCompanyFirstStepPresenter()
        }
    }
}
