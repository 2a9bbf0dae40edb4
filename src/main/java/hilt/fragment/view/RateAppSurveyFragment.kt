/*
 * Shows the rate-app survey with DialogWhiteTheme, cancelable on touch, acting as both view and
 * router for its injected presenter. When content is ready it binds itself, starts a load for the
 * reservation id in its arguments, and wires the close, send and row-toggle handlers plus an
 * optional divider. Lists arrive through showOptions.
 */
package hilt.fragment.view

import androidx.recyclerview.widget.DividerItemDecoration
import app.maintenance.BottomSheetHost
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.ConfirmIconType
import pl.calnenex.carsharing.data.common.RateAppSurveyOption
import pl.calnenex.carsharing.databinding.FragmentRateAppSurveyBinding
import pl.calnenex.carsharing.ui.base.BaseActivity
import app.survey.ui.RateAppSurveyAdapter
import pl.express.traficar.R
import androidx.core.content.ContextCompat

class RateAppSurveyFragment : BaseHiltViewFragment(), RateAppSurveyView, BottomSheetHost, NavigationRouter {

    @Inject
    lateinit var presenter: RateAppSurveyPresenter

    val binding by viewBinding(FragmentRateAppSurveyBinding::bind)

    override val layoutId: Int get() = R.layout.fragment_rate_app_survey
    override fun releaseBehavior() = presenter.disposeAll()
    override fun isCancelableOnTouch() = true

    override fun getTheme(): Int {
        return R.style.DialogWhiteTheme
    }

    override fun onContentReady() {
        // View and router are bound before loading, because the load passes the presenter's view
        // to the repository.
        presenter.bindView(this)
        presenter.setRouter(this)
        (arguments?.get(RESERVATION_ID) as? Long)?.run {
            // Only a Long argument starts a load; without one, reservationId stays null and the
            // send button just closes.
            presenter.loadReservationId(this)
        }
        with(binding) {
            closeBtn.setOnClickListener(CloseOrLocateClickListener(this@RateAppSurveyFragment, 0))
            sendBtn.setOnClickListener(SendSurveyClickListener(this@RateAppSurveyFragment, 0))
            list.adapter = RateAppSurveyAdapter().apply {
                itemClickListener = OptionTypeChangedLambda(this@RateAppSurveyFragment)
            }
            // The divider is added only if the drawable resolves.
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
                list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    setDrawable(it)
                })
            }
        }
    }

    override fun showSuccessAndDismiss() {
        dismiss()
        (activity as? BaseActivity)?.showConfirmFragment(ConfirmIconType.SUCCESS) {}
    }

    override fun close() {
        dismiss()
    }

    override fun releaseBindings() = presenter.release()

    override fun showOptions(list: ArrayList<RateAppSurveyOption>) {
        with(binding.list) {
            // The refresh is posted to the list, so the adapter receives the items from the view's
            // message queue rather than at once.
            post(AdapterRefreshRunnable(this, list))
        }
    }

    companion object {
        const val RESERVATION_ID = "RESERVATION_ID"
    }
}
