/*
 * Shows a selectable list of faults and serves as both the view and the router of its
 * FaultPresenter, binding itself to it in initView. The faults come either from the arguments,
 * when another instance opened this one as a nested list, or from faultLogic.loadFaultOptions
 * using the QR code content. Taps on list items add or remove the fault in presenter.faultLogic,
 * open a nested list, or report a fault and then show a dialog. The photo step captures photos
 * only for faults that require them. It merges the photos with the remaining faults into summary
 * faults held in faultLogic, then opens the summary screen. onResume reads the selection back from
 * faultLogic and redraws the submit button and checkmarks.
 */
package faults2

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import javax.inject.Inject
import capture.ImageCaptureContract
import app.carsharing.support.dialPhone
import app.carsharing.support.launchForResult
import app.carsharing.support.toSummaryFault
import app.ui.faults.FaultAdapter
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.SummaryFault
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.databinding.FragmentReportProblemBinding
import app.maintenance.BaseNavigationActivity
import app.maintenance.viewBinding
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import app.zendavex.FaultEvent
import io.reactivex.rxjava3.kotlin.addTo
import fault.summary.SummaryProblemFragment

class ReportProblemFragment : BaseFragment(), FaultReportNavigator, FaultReportView {

    //region Properties
    private val binding: FragmentReportProblemBinding by viewBinding(FragmentReportProblemBinding::bind)

    /**
     * Lateinit and injected, so it must be set before initView or onResume reads it through
     * presenter, otherwise access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: FaultPresenter

    val presenter: FaultPresenter
        get() = mPresenter

    /**
     * Created in initView; nullable, so refreshFaults before then does nothing.
     */
    private var faultAdapter: FaultAdapter? = null

    /**
     * Launcher from the latest openPhotoCapture call, kept so onBackPressed can unregister it.
     */
    private var photoRequest: ActivityResultLauncher<*>? = null

    //endregion

    //region Override Functions
    override val layoutRes = R.layout.fragment_report_problem

    /**
     * The adapter is created and the presenter bound before either branch fills the list, so the
     * load callbacks below find a view and an adapter.
     */
    override fun initView() {
        faultAdapter = FaultAdapter()
        presenter.bindView(this)
        presenter.setRouter(this)

        // These keys match the ones openFaultList writes for a nested instance.
        val screenFaults =
            arguments?.getParcelableArrayList<Fault>("FAULT_ITEMS")
        var screenTitle = arguments?.getString("FRAGMENT_TITLE")
        val qrCodeContent =
            arguments?.getString("FAULT_QR_CODE")

        binding.reportProblemButton.setOnClickListener {
            presenter.onFaultsResolved()
        }
        // Nested lists already carry their faults, so no load is started; a missing title falls
        // back to the QR scan text.
        if (screenFaults != null) {
            if (screenTitle == null) {
                screenTitle = getString(R.string.fault_scan_qr_text)
            }
            (activity as BaseNavigationActivity).setToolbarTitle(screenTitle)
            populateFaultList(screenFaults)
        } else {
            val faultPresenter = presenter as FaultPresenter
            val view = faultPresenter.view
            // Both callbacks re-read faultPresenter.view when they run, so a result arriving with
            // no bound view is dropped; the subscription joins the presenter's disposables.
            faultPresenter.faultLogic.loadFaultOptions(
                qrCodeContent,
                view,
                { faultPresenter.view?.displayFaults(it) },
                { faultPresenter.view?.showInfoRes(R.string.error_something_went_wrong) }
            ).addTo(faultPresenter.disposables)
            val faultTitle = getString(R.string.fault_scan_qr_text)
            (activity as BaseNavigationActivity).setToolbarTitle(faultTitle)
        }
    }

    /**
     * Unregistering the launcher stops its callback from receiving a camera result after leaving
     * the screen.
     */
    override fun onBackPressed() {
        presenter.release()
        photoRequest?.unregister()
    }

    override fun onViewDetached() {
        presenter.disposeAll()
    }

    /**
     * Enables the button and formats the count into its label, for example count 3 puts "3" into
     * the string.
     */
    override fun updateSubmitCount(count: Int) = with(binding) {
        reportProblemButton.isEnabled = true
        reportProblemButton.text = getString(R.string.after_selection_fault_button_text, count.toString())
    }

    /**
     * Replaces the adapter's selection with a copy and redraws every row.
     */
    override fun refreshFaults(faults: List<Fault>) {
        faultAdapter?.apply {
            selected = ArrayList(faults)
            notifyDataSetChanged()
        }
    }

    /**
     * Shown when the selection becomes empty, returning the button to the prompt text.
     */
    override fun disableSubmit() = with(binding) {
        reportProblemButton.isEnabled = false
        reportProblemButton.text = getString(R.string.car_fault_choose_option)
    }

    override fun callHelpline() {
        context?.dialPhone(getString(R.string.helpline_number))
    }

    /**
     * Pushes a new instance of this fragment; initView reads the faults and title back from these
     * arguments.
     */
    override fun openFaultList(title: String, faults: List<Fault>) {
        (activity as BaseNavigationActivity).showScreen(ReportProblemFragment().apply {
            arguments = bundleOf(
                "FAULT_ITEMS" to faults,
                "FRAGMENT_TITLE" to title,
            )
        }, title)
    }

    override fun displayFaults(items: List<Fault>) {
        populateFaultList(items)
    }

    /**
     * NEW_TASK with CLEAR_TASK leaves MainActivity as the only activity in the task; nothing
     * happens while the fragment has no context.
     */
    override fun navigateToMainScreen() {
        context?.let {
            val navigation = Intent(it, MainActivity::class.java)
            navigation.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.startActivity(navigation)
        }
    }

    /**
     * Re-syncs the button and checkmarks from faultLogic, for example after returning from a
     * nested list with two selections the button shows 2; with none selected the button keeps its
     * current state.
     */
    override fun onResume() {
        super.onResume()
        val faultPresenter = presenter as FaultPresenter
        val selectedFaults = faultPresenter.faultLogic.getFaults()
        if (selectedFaults.isNotEmpty()) {
            faultPresenter.view?.apply {
                updateSubmitCount(selectedFaults.size)
                refreshFaults(selectedFaults)
            }
        }
    }

    override fun showFaultSummary(summaryFaults: List<SummaryFault>) {
        val navigationActivity = activity as BaseNavigationActivity
        val content = SummaryProblemFragment().apply {
            arguments = bundleOf(
                "SUMMARY_FAULT_ITEMS" to summaryFaults,
            )
        }
        navigationActivity.showScreen(content, getString(R.string.fault_summary_title))
    }

    /**
     * Only photosRequired == true asks for a photo; false and null both count as not needing one.
     * Example: with three faults, one requiring a photo, the camera gets count 1 and the other two
     * reach the summary without a photo.
     */
    override fun openPhotoCapture(faults: ArrayList<Fault>) {
        val photoFaults = faults.filter { item ->
            item.photosRequired == true
        }
        val photoCount = photoFaults.size
        // The camera takes only a non-empty fault list: with none asking for a photo, the summary
        // gets them all without one, as the camera's result below gives them.
        if (photoFaults.isEmpty()) {
            presenter.faultLogic.addSummaryFaults(ArrayList(faults.map { it.toSummaryFault(null) }))
            return showFaultSummary(presenter.faultLogic.getSummaryFaults())
        }

        val photoIntent = Intent(context, CameraActivity::class.java)
        photoIntent.putExtras(
            bundleOf(
                "EXTRA_PHOTO_COUNT" to photoCount,
                "EXTRA_FAULT_ITEMS" to photoFaults,
                "EXTRA_GALLERY_ACCESS" to false,
            )
        )

        // Taken before launching so the result callback can add these faults back beside the
        // photographed ones.
        val nonCapturedFaults = faults.filter { it.photosRequired != true }

        photoRequest = launchForResult(
            this, photoIntent, ImageCaptureContract()
        ) { result ->
            when (result) {
                is Either.Left -> result.a
                is Either.Right -> {
                    val faultPresenter = presenter as FaultPresenter
                    val photos = result.b
                    // Faults without photos come first, then each (fault, photo) pair returned by
                    // the camera, each turned into a summary fault with its photo.
                    val summaryFaults = nonCapturedFaults.map { it.toSummaryFault(null) } +
                            photos.map { (fault, photo) -> fault.toSummaryFault(photo) }
                    faultPresenter.faultLogic.addSummaryFaults(ArrayList(summaryFaults))
                    // The router is this fragment after setRouter, so this reaches
                    // showFaultSummary above.
                    faultPresenter.router?.showFaultSummary(faultPresenter.faultLogic.getSummaryFaults())
                }
            }
        }
    }

    //endregion

    //region Private function
    private fun populateFaultList(items: List<Fault>) = with(binding) {
        // Sets the adapter again on each call and replaces its click listener.
        reportProblemRecyclerView.adapter = faultAdapter?.apply {
            setItems(items)
            setItemClickListener { type, _ ->
                val faultPresenter = presenter as FaultPresenter
                // The click type must be a FaultEvent; any other value throws ClassCastException.
                when (val event = type as FaultEvent) {
                    is FaultEvent.OpenFaultList -> {
                        faultPresenter.router?.openFaultList(event.title, event.faults)
                    }
                    is FaultEvent.Toggle -> {
                        faultPresenter.faultLogic.apply {
                            if (event.selected) {
                                addFault(event.fault)
                            } else {
                                // Deselecting also drops any summary entry with the same id and
                                // name, so the summary only keeps faults that are still selected.
                                removeFault(event.fault)
                                removeSummaryFault(event.fault.id, event.fault.name)
                            }
                            val selectedFaults = getFaults()
                            faultPresenter.view?.apply {
                                // An empty selection disables submit; otherwise the button shows
                                // the new count.
                                if (selectedFaults.isEmpty()) {
                                    disableSubmit()
                                } else {
                                    updateSubmitCount(selectedFaults.size)
                                }
                            }
                        }
                    }
                    is FaultEvent.Action -> {
                        event.fault.let { fault ->
                            faultPresenter.reportFault(fault) {
                                val message = fault.message
                                val title = fault.messageLabel
                                if (message != null && title != null) {
                                    faultPresenter.showFaultDialog(
                                        title,
                                        message,
                                        R.drawable.ic_fault_warning,
                                        buttonText = null,
                                        secondaryButtonText = faultPresenter.getButtonText(),
                                        closeShown = false,
                                        primaryAction = null,
                                        secondaryAction = faultPresenter::setDialogButtonClickAction,
                                    )
                                }
                            }
                        }
                    }
                    is FaultEvent.Report -> {
                        // Reporting is followed straight away by the same handling as the submit
                        // button.
                        faultPresenter.reportFault(event.fault) { faultPresenter.onFaultsResolved() }
                    }
                    is FaultEvent.Support -> {
                        event.fault.let { fault ->
                            faultPresenter.reportFault(fault) {
                                // Missing label or message fall back to the generic support
                                // strings, so the dialog always appears after reporting.
                                val title = fault.messageLabel
                                    ?: faultPresenter.resProvider.getString(R.string.fault_support_title)
                                val content = fault.message
                                    ?: faultPresenter.resProvider.getString(R.string.fault_support_subtitle)
                                faultPresenter.showFaultDialog(
                                    title = title,
                                    content = content,
                                    icon = R.drawable.ic_fault_warning,
                                    buttonText = faultPresenter.getButtonText(),
                                    secondaryButtonText = faultPresenter.resProvider.getString(R.string.fault_support_hotline_button_text),
                                    closeShown = true,
                                    primaryAction = faultPresenter::setDialogButtonClickAction,
                                    secondaryAction = { faultPresenter.view?.callHelpline() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    //endregion

    companion object
}
