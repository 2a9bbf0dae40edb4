/*
 * Hosts a short flow after a car is opened: a cleanliness survey, an optional clean description,
 * then a confirmation, each shown as a child fragment in one container. The fragment binds itself
 * to the presenter as both view and router, and every step after the survey is reached through
 * presenter.router, which points back here. The toolbar title and close button are visible only
 * during the description step, and the confirmation's callback dismisses the whole dialog.
 */
package carsharing.ui.caropened

import androidx.fragment.app.Fragment
import app.analytics.EventSink
import app.carsharing.support.makeInvisible
import app.carsharing.support.show
import app.pelvolin.CleanSurveyDialog
import app.confirm.ConfirmFragment
import app.maintenance.viewBinding
import cleandescription.CleanDescriptionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.ConfirmIconType
import pl.calnenex.carsharing.databinding.DialogContainerCarOpenedBinding
import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue
import pl.express.traficar.R

@AndroidEntryPoint
class CarOpenedFragment : HiltFragmentBaseAlt(), CarOpenedView {

    @Inject
    lateinit var tracker: EventSink

    @Inject
    lateinit var presenter: CarOpenedPresenter
    override val layoutId: Int = R.layout.dialog_container_car_opened
    private val binding by viewBinding(DialogContainerCarOpenedBinding::bind)
    override fun isCancelableOnTouch(): Boolean = false

    override fun getTheme(): Int = R.style.DialogWhiteTheme

    /**
     * A null title hides both the close button and the title; a resource id shows both, with that
     * string as the title.
     */
    fun setToolbarTitle(title: Int?) = title?.let {
            binding.toolbarTitle.text = getString(it)
            binding.closeBtn.show()
            binding.toolbarTitle.show()
        } ?: run {
            binding.closeBtn.makeInvisible()
            binding.toolbarTitle.makeInvisible()
        }

    private fun showChildFragment(fragment: Fragment, tag: String) {
        // Each step replaces the previous one in the container with slide animations;
        // commitAllowingStateLoss lets a step commit even after the host state was saved, at the
        // cost of that change possibly being lost on restore.
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
            )
            .replace(R.id.container, fragment, tag)
            .commitAllowingStateLoss()
    }

    override fun releaseBehavior() = presenter.disposeAll()

    override fun releaseBindings() = presenter.release()

    override fun onContentReady() {

        // Both calls must come before the survey is shown, because its answer navigates through
        // presenter.router.
        presenter.bindView(this)
        presenter.setRouter(this)

        binding.closeBtn.setOnClickListener { dismiss() }

        setToolbarTitle(null)

        val fragment = CleanSurveyDialog().apply {
            // A car that is not clean leads to the clean description; a clean one goes straight to
            // the success confirmation.
            onOptionSelected = { value ->
                if (value != CleanSurveyOptionValue.CLEAN) {
                    // this@CarOpenedFragment is needed because inside apply the plain receiver is
                    // the survey dialog.
                    this@CarOpenedFragment.presenter.router?.showCleanDescription()
                } else {
                    this@CarOpenedFragment.presenter.router?.showConfirm(ConfirmIconType.SUCCESS)
                }
            }
        }
        showChildFragment(fragment, "CarOpenedDialog")

    }

    override fun showCleanDescription() {
        setToolbarTitle(R.string.car_opened_clean_survey_title)
        val fragment = CleanDescriptionFragment().apply {
            finishedCallback = {
                presenter.router?.showConfirm(ConfirmIconType.SUCCESS)
            }
        }
        showChildFragment(fragment, "CleanDescriptionFragment")
    }

    override fun showConfirm(iconType: ConfirmIconType) {
        setToolbarTitle(null)
        val fragment = ConfirmFragment.newInstance(
            R.string.confirm_send_survey_title,
            R.string.confirm_send_survey_description,
            iconType,
            null,
        ) {
            // Finishing the confirmation closes the whole container dialog, not just the child
            // step.
            dismissIfShowing()
        }
        showChildFragment(fragment, "ConfirmFragment")

    }

    companion object {

    }

}
