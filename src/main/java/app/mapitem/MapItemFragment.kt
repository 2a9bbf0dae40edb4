/*
 * Shows a bottom sheet with details about either a map item or a mobility parking point taken from
 * the fragment arguments, and sets up the sheet's main button. setupView registers the fragment as
 * the presenter's view and router, creates the bottom sheet and reads whether hubs are enabled for
 * the user. It then fills the sheet, with a "MAP_ITEM" argument taking priority over
 * "MOBILITY_ITEM". The listener and style of the button depend on two conditions: whether the map
 * item's parking is a mobility hub and whether hubs are enabled. presenterStop disposes the
 * presenter's subscriptions.
 */
package app.mapitem

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.carsharing.support.ImageLoader
import app.carsharing.support.hide
import app.carsharing.support.openMaps
import app.carsharing.support.show
import app.carsharing.support.showLongToast
import app.format.setupBottomSheet
import app.maintenance.NavigationRouter
import app.maintenance.ViewBindingDelegates
import app.ui.binding.FragmentMapItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.spot.SpotDialogFragment
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.ui.main.SheetAction
import pl.express.traficar.R

class MapItemFragment : BaseFragment(), MapItemView, NavigationRouter {

    @Inject
    lateinit var mPresenter: MapPresenter

    override val layoutId: Int  = R.layout.fragment_map_item
    private val binding by ViewBindingDelegates.viewBinding(this, MapItemBinder)
    /**
     * Only true turns on hub behaviour. Null, when there is no user state, acts like false. It is
     * set in setupView before the button is wired.
     */
    private var mobilityHubAvailable: Boolean? = false

    /**
     * Switches the sheet to the parking layout. The address is hidden, the space count and
     * navigate button are shown, and the image gets a fixed height from a dimension resource.
     */
    override fun showParkingDetails(title: String, description: String, availableSpace: String) {
        binding.apply {
            mapItemAddressTv.hide()
            mapItemAvailableSpaceTv.show()
            navigateToParkingBtn.show()
            mapItemTitleTv.text = title
            mapItemAvailableSpaceTv.text = availableSpace
            mapItemIv.scaleType = ImageView.ScaleType.CENTER_CROP
            mapItemIv.layoutParams.height =
                resources.getDimension(R.dimen.scooter_parking_image_height).toInt()
            mapItemIv.setImageDrawable(context?.getDrawable(R.drawable.ic_scooter_parking))
            mapItemDescriptionTv.text = description
        }
    }

    /**
     * If either coordinate is null, a toast is shown instead of opening maps.
     */
    override fun navigateToCoordinates(latitude: Double?, longitude: Double?) {
        if (latitude != null && longitude != null) {
            requireContext().openMaps(latitude, longitude)
        } else
            showLongToast(R.string.driver_wrong_coordinates)
    }

    /**
     * Switches the sheet to the map item layout and hides the navigate button. For an enabled hub,
     * setupView shows the button again later.
     */
    override fun showMapItem(mapItem: MapItem?) {
        binding.apply {
            mapItemAddressTv.show()
            mapItemAvailableSpaceTv.hide()
            navigateToParkingBtn.hide()
            mapItemTitleTv.text = mapItem?.title
            mapItemAddressTv.text = mapItem?.addressDescription
            // The display's width and height are passed to the image loader as the target size.
            val displayMetrics = DisplayMetrics().apply {
                (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay.getMetrics(this)
            }
            ImageLoader.loadImage(
                mapItemIv,
                mapItem?.mapImageUrl,
                displayMetrics.widthPixels,
                displayMetrics.heightPixels
            )
            mapItemDescriptionTv.text = mapItem?.description

            val isMobilityHub = (arguments?.getParcelable("MAP_ITEM") as MapItem?)
                ?.parking?.mobilityHub == true

            if (isMobilityHub && mobilityHubAvailable == true) {
                mapItemDescriptionTv.text = mapItem?.description
            }
        }
    }

    override fun showHubInfo() {
        val dialog = SpotDialogFragment()
        dialog.showFragment(parentFragmentManager, "HubInfoDialog")
    }

    override fun presenterStart() {
        mPresenter.release()
    }

    override fun setupView() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        // The sheet starts collapsed. When it is hidden, the view posts Expanded and then
        // Collapsed, which is the same pair the close button sends.
        bottomSheetBehavior = binding.mapItemBottomSheet.setupBottomSheet({
            if (it == BottomSheetBehavior.STATE_HIDDEN) {
                mPresenter.view?.apply {
                    postEvent(SheetAction.Expanded)
                    postEvent(SheetAction.Collapsed)
                }
            }
        }, BottomSheetBehavior.STATE_COLLAPSED)

        mobilityHubAvailable = mPresenter.accountLogic.getUserState()?.hubEnabled

        // The MOBILITY_ITEM branch runs only when MAP_ITEM is absent. If neither argument is
        // present, the sheet is left unfilled.
        if ((arguments?.getParcelable("MAP_ITEM") as MapItem?) != null) {
            val mapItem: MapItem? = arguments?.getParcelable("MAP_ITEM")
            mPresenter.mapItem = mapItem
            mPresenter.view?.showMapItem(mapItem)
        } else {
            (arguments?.getParcelable("MOBILITY_ITEM") as MobilityPoints?)?.let {
                // Index 0 of the coordinates is latitude and index 1 is longitude. When the list
                // is missing, both become null and navigation shows the wrong-coordinates toast.
                mPresenter.latitude = it.geo?.coordinates?.get(0)
                mPresenter.longitude = it.geo?.coordinates?.get(1)
                // A null available count falls back to the empty_field string. For example, 3
                // available out of 10 formats parking_avilabe_space with "3" and "10".
                val availableCount = it.let { mobilityItem ->
                    mobilityItem.availableParkingSpots?.toString()
                        ?: mPresenter.resourceProvider.getString(R.string.empty_field)
                }
                val totalCount = it.let { mobilityItem ->
                    mobilityItem.maxParkingSpots
                }

                val parkingAvilabeSpace = mPresenter.resourceProvider.getFormattedString(
                    R.string.parking_avilabe_space,
                    availableCount,
                    totalCount.toString()
                )

                mPresenter.view?.showParkingDetails(
                    title = mPresenter.resourceProvider.getString(R.string.parking_title),
                    description = mPresenter.resourceProvider.getString(R.string.parking_description),
                    availableSpace = parkingAvilabeSpace
                )
            }
        }

        // The sheet is expanded only after its content has been filled.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupBottomSheetView(binding.mapItemBottomSheet)
        binding.apply {
            val isMobilityHub = (arguments?.getParcelable("MAP_ITEM") as MapItem?)
                ?.parking?.mobilityHub == true

            // For a hub with hubs enabled, the button shows hub info or selects the hub. Otherwise
            // it navigates to the presenter's coordinates.
            if (isMobilityHub && mobilityHubAvailable == true) {
               navigateToParkingBtn.setOnClickListener(ParkingActionListener(this@MapItemFragment, 0))
            }else{
                navigateToParkingBtn.setOnClickListener(
                    MaintenanceActionListener(this@MapItemFragment, 0)
                )
            }

            mapItemCloseBtn.setOnClickListener(
                SheetExpandListener(this@MapItemFragment)
            )

            // Restyles the button as an accent order button and shows it.
            if (mobilityHubAvailable == true) {
                val isMobilityHub = (arguments?.getParcelable("MAP_ITEM") as MapItem?)
                    ?.parking?.mobilityHub == true
                if (isMobilityHub) {
                    navigateToParkingBtn.apply {
                        setTextAppearance(R.style.ActionButton_Accent)
                        setBackgroundResource(R.drawable.btn_bg_primary)
                        text = getString(R.string.order_title)
                        show()
                    }
                }
            }
        }
    }

    override fun presenterStop() {
        mPresenter.disposeAll()
    }

    /**
     * Supplies the binding factory to the view binding delegate.
     */
    private object MapItemBinder : (View) -> FragmentMapItemBinding {
        override fun invoke(view: View): FragmentMapItemBinding {
            return FragmentMapItemBinding.bind(view)
        }
    }

    companion object
}
