/*
 * Hosts a bottom sheet that cannot be dragged and shows one of two layouts: a single car
 * maintenance screen in a plain container, or, when the SECOND_RESERVATION argument is true, a
 * two-tab pager. newInstance stores that flag and a starting page in the arguments.
 * attachPresenter binds this fragment to the presenter as both view and router, opens the sheet,
 * then calls one show method through the presenter's view. The pager path wires
 * MaintenancePagerAdapter, TabConfigurator and TabSelectionListener to the same binding, and each
 * show method hides the other path's widgets.
 */
package app.maintenance2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.carsharing.support.hide
import app.carsharing.support.show
import app.format.setupBottomSheet
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import maintenance.CarMaintenanceFragment
import pl.calnenex.carsharing.databinding.FragmentMaintenanceBinding
import pl.express.traficar.R

class MaintenanceFragment : BottomSheetFragment(), MaintenanceView, NavigationRouter {

    @Inject
    lateinit var mPresenter: MaintenancePresenter

    override val layoutId: Int = R.layout.fragment_maintenance

    private val binding: FragmentMaintenanceBinding by viewBinding(FragmentMaintenanceBinding::bind)

    override fun showSecondReservation() {
        binding.maintenanceFragmentContainer.hide()
        binding.maintenanceTL.show()
        binding.maintenanceVP.show()

        val adapter = MaintenancePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        with(binding.maintenanceVP) {
            setAdapter(adapter)
            // Swiping is off, so the page changes only when a tab is selected or through the
            // setCurrentItem call below.
            isUserInputEnabled = false
        }

        val tabLayoutMediator = TabLayoutMediator(binding.maintenanceTL, binding.maintenanceVP, TabConfigurator(this))
        tabLayoutMediator.attach()
        binding.maintenanceTL.addOnTabSelectedListener(TabSelectionListener(this))

        // With no argument it starts on page 0. For example, page 1 opens the second reservation
        // tab directly, with no scroll animation.
        binding.maintenanceVP.setCurrentItem(arguments?.getInt("OPEN_N_PAGE") ?: 0, false)
    }

    override fun showMaintenance() {
        with(binding) {
            maintenanceTL.hide()
            maintenanceVP.hide()
            maintenanceFragmentContainer.show()

            val transaction = childFragmentManager.beginTransaction()
            // replace removes any fragment already in the container, so calling this again still
            // leaves one maintenance screen.
            transaction.replace(R.id.maintenanceFragmentContainer, CarMaintenanceFragment(), "SelteVelFragment")
            transaction.commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stores the sheet's behavior in the inherited field, then locks it against drag gestures.
        bottomSheetBehavior = binding.maintenanceBottomSheet.setupBottomSheet()
        bottomSheetBehavior.setDraggable(false)
    }

    override fun attachPresenter() {
        with(mPresenter) {
            bindView(this@MaintenanceFragment)
            setRouter(this@MaintenanceFragment)
        }

        openSheet()

        // Missing arguments or a missing flag fall back to the maintenance-only layout.
        val secondReservation = arguments?.getBoolean("SECOND_RESERVATION") ?: false

        if (secondReservation) {
            // Goes through the presenter's view, so nothing is shown if that view is null.
            mPresenter.view?.showSecondReservation()
        } else {
            mPresenter.view?.showMaintenance()
        }
    }

    override fun stopPresenter() {
        mPresenter.release()
    }

    override fun clearView() {
    }

    companion object {
        fun newInstance(page: Int, secondReservation: Boolean): MaintenanceFragment = MaintenanceFragment().apply {
            arguments = bundleOf(
                "SECOND_RESERVATION" to secondReservation,
                "OPEN_N_PAGE" to page
            )
        }
    }
}
