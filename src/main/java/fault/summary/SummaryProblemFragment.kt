/*
 * Shows the fault summary list, lets the user photograph each fault, and goes to the main screen
 * when the flow ends. setupView binds this fragment to the injected presenter as both view and
 * router, then fills the list from the SUMMARY_FAULT_ITEMS argument. Tapping an item reaches
 * openCamera through the presenter's view, and the camera result goes to PhotoUploadCallback. That
 * callback updates the presenter's repository and calls showSummaryFaults to redraw. hideLoading
 * releases the presenter and the current camera launcher.
 */
package fault.summary

import app.solveto.ActionClickListener
import android.content.Intent
import app.zendavex.FaultSelected
import app.carsharing.support.launchForResult
import contracts.PhotoContract
import androidx.activity.result.ActivityResultLauncher
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.fault.SummaryFault
import pl.calnenex.carsharing.databinding.FragmentSummaryProblemBinding
import pl.calnenex.carsharing.ui.base.BaseFragment
import app.maintenance.BaseNavigationActivity
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import renberel.SummaryFaultAdapter

@AndroidEntryPoint
class SummaryProblemFragment : BaseFragment(), SummaryProblemView, NavigationRouter {

    @Inject
    lateinit var mPresenter: SummaryProblemPresenter

    /**
     * The presenter is exposed through the SummaryPresenter interface, so code that needs the
     * repository must cast it back, as PhotoUploadCallback does.
     */
    val presenter: SummaryPresenter
        get() = mPresenter

    private val binding: FragmentSummaryProblemBinding by viewBinding(FragmentSummaryProblemBinding::bind)
    /**
     * This field holds only the latest launcher, because each openCamera call overwrites it, so
     * hideLoading unregisters just that one.
     */
    private var cameraLauncher: ActivityResultLauncher<Intent?>? = null

    override val layoutId: Int
        get() = R.layout.fragment_summary_problem

    override fun showSummaryFaults(summaryFaults: List<SummaryFault>) {
        showFaults(summaryFaults)
    }

    override fun setupView() {
        (activity as BaseNavigationActivity).setToolbarTitle(getString(R.string.fault_summary_title))
        // The view is bound before the list is shown because item clicks reach openCamera through
        // mPresenter.view, which does nothing while it is null.
        presenter.bindView(this)
        presenter.setRouter(this)
        // The button sends the report (its result dialog then opens the map); it gets its listener
        // only when the fault list arrives in the arguments, otherwise tapping it does nothing.
        arguments?.getParcelableArrayList<SummaryFault>("SUMMARY_FAULT_ITEMS")?.let { faults ->
            showFaults(faults)
            binding.summaryProblemButton.setOnClickListener(ActionClickListener(this, 3))
        }
    }

    override fun onInitialized() {}

    /**
     * Each call builds a new adapter, so every refresh replaces the whole list, sorts it again and
     * attaches the click handler again.
     */
    private fun showFaults(list: List<SummaryFault>) = with(binding.summaryProblemRecyclerView) {
        adapter = SummaryFaultAdapter()
            .apply {
                setItems(list.sortedWith(PhotosRequiredComparator()))
                // Each clicked item is cast to FaultSelected, and any other item type would throw
                // ClassCastException.
                itemClickListener = { item, _ ->
                    mPresenter.view?.openCamera((item as FaultSelected).fault)
                }
            }
    }

    override fun hideLoading() {
        presenter.release()
        cameraLauncher?.unregister()
    }

    override fun openCamera(fault: SummaryFault) {
        val cameraIntent =
            Intent(context as FragmentContextWrapper?, CameraActivity::class.java)
        cameraIntent.putExtra("EXTRA_CAMERA_TITLE", getString(R.string.add_car_problem_photo, fault.name))
        cameraIntent.putExtra("EXTRA_GALLERY_ACCESS", false)

        cameraLauncher =
            launchForResult(
                contract = PhotoContract(),
                input = cameraIntent,
                onBack = PhotoUploadCallback(this, fault)
            )
    }

    override fun openMainScreen() {
        context?.apply {
            val intent = Intent(this, MainActivity::class.java).apply {
                // NEW_TASK combined with CLEAR_TASK removes the task's existing activities, so
                // pressing back cannot return to this flow.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            this.startActivity(intent)
        }
    }

    companion object {

        /**
         * Passing right before left reverses the natural order of photosRequired, so faults with
         * higher values are listed first.
         */
        class PhotosRequiredComparator : Comparator<SummaryFault> {
            override fun compare(left: SummaryFault, right: SummaryFault): Int =
                compareValues(
                    right!!.photosRequired,
                    left!!.photosRequired
                )
        }
    }
}
