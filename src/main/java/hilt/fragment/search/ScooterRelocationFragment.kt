/*
 * Hosts a fixed bottom sheet that shows scooter relocation start or finish text chosen by its
 * presenter. When the view is ready, it registers itself as the presenter's router and view and
 * sets up the sheet. It then reads the relocation type from its arguments and asks the presenter
 * to fill in the text. The sheet's button collapses the sheet through the presenter.
 */
package hilt.fragment.search

import app.format.BottomSheetSetup
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.ui.binding.FragmentConfirmScooterRelocationMaintenanceBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.express.traficar.R
import scootermaintenance.ScooterRelocationType

@AndroidEntryPoint
class ScooterRelocationFragment : HiltFragmentBase(), ScooterRelocationView, NavigationRouter {

    @Inject
    lateinit var mPresenter: ScooterRelocationPresenter

    override fun getLayoutResId() = R.layout.fragment_confirm_scooter_relocation_maintenance

    private val binding: FragmentConfirmScooterRelocationMaintenanceBinding by viewBinding(
        FragmentConfirmScooterRelocationMaintenanceBinding::bind
    )

    fun getPresenter(): ScooterRelocationContract = mPresenter

    override fun showRelocationInfo(title: String, subTitle: String, scooterNumber: String) {
        binding.title.text = title
        binding.subtitle.text = subTitle
        binding.scooterNumber.text = scooterNumber
    }

    /**
     * Detaching here stops the presenter from calling back into a view that is being torn down.
     */
    override fun releaseResources() {
        getPresenter().detach()
    }

    override fun onViewReady() {
        getPresenter().setRouter(this)
        // The view must be set before setup runs, because setup reaches the view through a
        // null-safe call and would show nothing otherwise.
        getPresenter().setView(this)
        binding.carEndRentalBottomSheet.apply {
            bottomSheetBehavior = BottomSheetSetup.setupBottomSheet(this)
            // The sheet cannot be hidden or dragged, so it stays in place until the button
            // collapses it.
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.isDraggable = false
            installInsetsListener(this)
        }

        // The fragment must be created with a "scooterRelocationType" argument, because a missing
        // one makes this non-null cast throw.
        val relocationType: ScooterRelocationType =
            arguments?.getSerializable("scooterRelocationType") as ScooterRelocationType
        getPresenter().setup(relocationType)

        binding.button.setOnClickListener { getPresenter().goBack() }
    }

    override fun onStopCleanup() {
    }

    companion object
}
