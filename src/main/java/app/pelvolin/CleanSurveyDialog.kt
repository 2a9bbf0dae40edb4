/*
 * Shows a three-option survey on how clean the car is and reports the user's pick. bindViews makes
 * this dialog both the presenter's view and its router, records the screen, and attaches a click
 * handler to each option. A click hides the other two options and asks the presenter to submit the
 * chosen value. When sending ends, the router is called through onCleanSurveyOptionSelected, which
 * passes the value on to onOptionSelected.
 */
package app.pelvolin

import app.maintenance.BaseDialog
import app.analytics.EventSink
import android.view.View
import javax.inject.Inject
import app.maintenance.DialogHost
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue
import pl.calnenex.carsharing.databinding.DialogCarOpenedBinding
import pl.express.traficar.R

class CleanSurveyDialog : BaseDialog(), DialogHost, CleanSurveyView {
    @Inject lateinit var analyticsManager: EventSink
    @Inject lateinit var presenter: CleanSurveyPresenter

    override val layoutId = R.layout.dialog_car_opened

    private val binding: DialogCarOpenedBinding by viewBinding(DialogCarOpenedBinding::bind)
    /**
     * Starts as a handler that does nothing, so a result that arrives before a caller assigns its
     * own handler is dropped.
     */
    var onOptionSelected: (CleanSurveyOptionValue) -> Unit = EmptyOptionHandler

    override fun onCleanSurveyOptionSelected(cleanSurveyOptionValue: CleanSurveyOptionValue) {
        onOptionSelected(cleanSurveyOptionValue)
    }

    override fun onViewCreated() {
        presenter.onViewCreated()
    }

    override fun bindViews() {
        presenter.view = this
        presenter.router = this

        analyticsManager.trackScreen()

        val binding = binding
        binding.optionGood.setupOnClick(OnClickAction(0, this, binding))
        binding.optionEnough.setupOnClick(ToleratableOptionClick(this, binding))
        binding.optionBad.setupOnClick(VeryDirtyOptionClick(this, binding))
    }

    override fun onDetachView() {
       presenter.disposeAll()
    }

    fun hideViews(vararg view: View) {
        view.forEach { it.visibility = View.GONE }
    }

    private object EmptyOptionHandler : (CleanSurveyOptionValue) -> Unit {
        override fun invoke(p1: CleanSurveyOptionValue) = Unit
    }

    companion object
}
