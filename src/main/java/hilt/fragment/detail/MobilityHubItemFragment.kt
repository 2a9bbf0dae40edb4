/*
 * Shows one map item in a bottom sheet and sends its buttons through MobilityHubItemPresenter.
 * onViewReady attaches this fragment as view and router, then installs the sheet callback. It
 * reads the item from the arguments, stores it on the presenter and renders it, then expands the
 * sheet. Hiding the sheet asks the presenter for the location picker dialog. The coordinate
 * buttons make the presenter call back showLocation, which opens maps or shows a toast. Release
 * and disposal at lifecycle hooks are handed to the presenter.
 */
package hilt.fragment.detail

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.FragmentMobilityHubItemBinding
import app.carsharing.support.ImageLoader
import app.carsharing.support.openMaps
import app.carsharing.support.show
import app.carsharing.support.showLongToast
import javax.inject.Inject
import app.maintenance.PassengerActionsListener
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.express.traficar.R
import app.format.setupBottomSheet

class MobilityHubItemFragment : HiltFragmentBase(), BusinessTripView, PassengerActionsListener {

    @Inject
    lateinit var mPresenter: MobilityHubItemPresenter

    private val binding by viewBinding(FragmentMobilityHubItemBinding::bind)

    private val layoutId = R.layout.fragment_mobility_hub_item

    fun getPresenter(): MobilityHubItemContract = mPresenter

    override fun getLayoutResId(): Int = layoutId

    /**
     * A null mapItem still makes the address view visible, sets both texts to null and passes a
     * null image URL. The image is requested at the full display width and height.
     */
    override fun showMapItem(mapItem: MapItem?) {
        binding.mapItemAddressTv.show()
        binding.mapItemAddressTv.text = mapItem?.addressDescription
        binding.mapItemTitleTv.text = mapItem?.title
        // The cast does not allow null, so calling this while the fragment has no context throws
        // rather than skipping.
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        ImageLoader.loadImage(
            binding.mapItemIv,
            mapItem?.mapImageUrl,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
    }

    /**
     * Both coordinates must be present; one null value is enough to show the wrong-coordinates
     * toast instead of opening maps.
     */
    override fun showLocation(latitude: Double?, longitude: Double?) {
        if (latitude != null && longitude != null) {
            requireContext().openMaps(latitude, longitude)
        } else {
            showLongToast(R.string.driver_wrong_coordinates)
        }
    }

    override fun onViewReady() {
        mPresenter.attachView(this)
        mPresenter.setRouter(this)

        // Hiding the sheet hands over to picking a location on the map.
        bottomSheetBehavior = setupBottomSheet(binding.mapItemBottomSheet, {
            if (it == BottomSheetBehavior.STATE_HIDDEN) {
                mPresenter.showLocationPicker()
            }
        })

        // When the "MAP_ITEM" argument is missing, nothing is rendered and selectedItem keeps its
        // value, which starts as null. The buttons below then lead to showLocation(null, null) and
        // so to the toast.
        val map = arguments?.getParcelable<MapItem>("MAP_ITEM")
        if (map != null) {
            with(mPresenter) {
                selectedItem = map
                // view is the presenter's reference set by attachView above, so attaching must
                // happen before this line or the render is skipped.
                view?.showMapItem(map)
            }
        }

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        installInsetsListener(binding.mapItemBottomSheet)

        with(binding) {
            mapItemCloseBtn.setOnClickListener {
                // Hiding the sheet fires the callback set up above, so closing also opens the
                // location picker.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            // These coordinate buttons go through the presenter, so the location always comes from
            // selectedItem, not from the view.
            backBtn.setOnClickListener { mPresenter.updateCoordinates() }
            nextBtn.setOnClickListener {
                navigateBack()
            }
            with(navigateContainer) {
                // The empty listener makes the container clickable, so taps on it are consumed and
                // do not reach views beneath it.
                root.setOnClickListener { }
                leftSelectBtn.setOnClickListener {
                    mPresenter.updateCoordinates()
                }
                navigateBtn.setOnClickListener {
                    mPresenter.updateCoordinates()
                }
            }
        }
    }

    override fun releaseResources() {
        mPresenter.release()
    }

    override fun onStopCleanup() {
        mPresenter.disposeAll()
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    companion object
}
