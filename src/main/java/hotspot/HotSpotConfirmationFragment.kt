/*
 * Shows a bottom sheet for one selected hot spot and lets the user confirm or cancel a ride there.
 * In initView it registers itself as router and view of the injected presenter, copies the hot
 * spot from its arguments into the presenter, and follows the ride-state stream to show or hide
 * the confirm button. When the sheet is expanded, it places a flag icon over the free map area and
 * asks the map to center on the hot spot. The two buttons hand off to ConfirmClickListener and
 * NoParkingClickListener, which reach back through mPresenter. The other overrides implement
 * HotSpotConfirmationView by updating bound widgets, and map changes leave as MainMapEvent values
 * sent through the presenter's view.
 */
package hotspot

import app.carsharing.support.hide
import app.carsharing.support.show
import app.format.BottomSheetSetup
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.toast.MessageType
import app.toast.NotificationBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.databinding.FragmentHotSpotConfirmationBinding
import pl.calnenex.carsharing.ui.main.MainMapEvent
import rental.endouthotspot.EndOutHotSpotFragment
import pl.express.traficar.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.core.os.bundleOf

class HotSpotConfirmationFragment : BaseBottomSheetFragment(), HotSpotConfirmationView, NavigationRouter {

    /**
     * Lateinit and injected, so it must be set before initView; every listener and subscription
     * here reaches the presenter through it.
     */
    @Inject
    lateinit var mPresenter: HotSpotPresenter

    override val layoutId = R.layout.fragment_hot_spot_confirmation

    val binding by viewBinding(FragmentHotSpotConfirmationBinding::bind)

    /**
     * Back handling only releases the presenter; no map events are sent here.
     */
    override fun onBackClick() {
        mPresenter.release()
    }

    override fun initView() {
        // Registered before the argument handling so the view?. calls below have a view to reach.
        mPresenter.setRouter(this)
        mPresenter.apply {
            setView(this@HotSpotConfirmationFragment)
            // Without HOT_SPOT_DATA, none of this block runs: no selection event, no enabled
            // buttons, no stored location and no ride-state subscription.
            arguments?.getParcelable<HotSpotData>("HOT_SPOT_DATA")?.let { data ->
                view?.apply {
                    sendMapEvent(MainMapEvent.HotSpotSelected(data))
                    enableButtons()
                }
                // latLng is what ConfirmClickListener confirms; hotSpotData is what the
                // expanded-sheet callback centers on.
                latLng = data.latLng
                hotSpotData = data
                // Observed on the main thread because the handlers below change widget visibility.
                val rideState = hotSpotLogic.rideStateSubject.observeOn(AndroidSchedulers.mainThread())
                // Shows or hides the confirm button depending on the ride state
                rideState.subscribeBy(onNext = { state: HotSpotRideState ->
                    if (state == HotSpotRideState.Planned) {
                        // Only Planned and Confirmed are handled; any other state leaves the
                        // button as it is.
                        view?.showConfirmButton()
                    } else if (state == HotSpotRideState.Confirmed) {
                        view?.apply {
                            hideConfirmButton()
                            sendMapEvent(MainMapEvent.HotSpotSelected(data))
                        }
                    }
                }).addTo(disposables)
            }
        }
        val sheet = binding.hotSpotConfirmationBottomSheet
        // Only the expanded state is handled, when the sheet and flag have measured heights to
        // compute the icon position from.
        bottomSheetBehavior = BottomSheetSetup.setupBottomSheet(sheet, {
            if (it == BottomSheetBehavior.STATE_EXPANDED) {
                val sheetHeight = binding.hotSpotConfirmationBottomSheet.height
                val rootHeight = binding.root.height
                val rootWidth = binding.root.width
                val flagHeight = binding.hotSpotFlagIv.height
                val iconX = rootWidth / 2
                // Centers the flag vertically in the space above the sheet, then lifts it by its
                // own height; for example, root 2000, sheet 800 and flag 100 give (2000 - 800) / 2
                // - 100 = 500.
                val iconY = (rootHeight - sheetHeight) / 2 - flagHeight
                mPresenter.view?.showIconAt(iconX, iconY)
                // Sends the sheet height along with the hot-spot location; nothing is sent when no
                // hot spot was stored.
                mPresenter.hotSpotData?.let { data ->
                    mPresenter.view?.sendMapEvent(MainMapEvent.CenterToEndpointAndObserve(data.latLng, sheetHeight))
                }
            }
        })
        bottomSheetBehavior.apply {
            // The user cannot drag the sheet; it is opened by openSheet below.
            isDraggable = false
            setupBottomSheetView(binding.hotSpotConfirmationBottomSheet)
        }
        binding.apply {
            // Both listeners take the fragment itself and use its mPresenter when clicked.
            hotSpotConfirmationCancelBtn.setOnClickListener(NoParkingClickListener(this@HotSpotConfirmationFragment))
            hotSpotConfirmationBtn.setOnClickListener(ConfirmClickListener(this@HotSpotConfirmationFragment))
            openSheet()
        }
    }

    override fun setIconResource(resId: Int) {
        binding.hotSpotConfirmationIv.setImageResource(resId)
    }

    override fun showContentGroup() {
        binding.hotSpotContentGroup.show()
    }

    override fun enableButtons() {
        binding.apply {
            hotSpotConfirmationBtn.isEnabled = true
            hotSpotConfirmationCancelBtn.isEnabled = true
        }
    }

    /**
     * Shows the loading progress bar; finishFlow hides the same bar.
     */
    override fun showRetry() {
        binding.hotSpotLoadingPb.show()
    }

    override fun finishFlow() {
        binding.hotSpotLoadingPb.hide()
    }

    override fun setFlagIcon(resId: Int) {
        binding.hotSpotFlagIv.setImageResource(resId)
    }

    /**
     * Error notification with a single button that dismisses it.
     */
    override fun showError(title: String, description: String) {
        NotificationBar.Builder.make(binding.root, title, description) {
            type = MessageType.ERROR
            setPositiveButton(getString(R.string.action_understand)) { hideAnimated() }
        }.show()
    }

    override fun hideConfirmButton() {
        binding.hotSpotConfirmationBtn.hide()
    }

    override fun showConfirmButton() {
        binding.hotSpotConfirmationBtn.show()
    }

    override fun showNearDetails(estimatedTime: String, discount: String) {
        binding.apply {
            hotSpotConfirmationDescTv.text = getString(R.string.hot_spot_confirmation_near)
            hotSpotConfirmationEstimatedDiscountTv.apply {
                // Near and failure states dim the discount to 0.1 alpha, while showEstimate
                // restores full opacity.
                alpha = 0.1f
                text = discount
            }
            hotSpotConfirmationEstimatedTimeTv.text = estimatedTime
        }
    }

    /**
     * estimatedTime may be null here, and a TextView shows null text as empty.
     */
    override fun showFailure(estimatedTime: String?, discount: String) {
        binding.apply {
            hotSpotConfirmationDescTv.text = getString(R.string.hot_spot_confirmation_failure_one)
            hotSpotConfirmationEstimatedDiscountTv.apply {
                alpha = 0.1f
                text = discount
            }
            hotSpotConfirmationEstimatedTimeTv.text = estimatedTime
        }
    }

    override fun showEstimate(estimatedTime: String, discount: String, description: String) {
        binding.apply {
            hotSpotConfirmationDescTv.text = description
            hotSpotConfirmationEstimatedDiscountTv.apply {
                alpha = 1f
                text = discount
            }
            hotSpotConfirmationEstimatedTimeTv.text = estimatedTime
        }
    }

    override fun showEndReasonDialog() {
        EndOutHotSpotFragment().apply {
            // Opens the reason dialog with AFTER_RIDE false.
            arguments = bundleOf("AFTER_RIDE" to false)
            // The chosen reason goes straight to the presenter, not to this fragment.
            reasonCallback = this@HotSpotConfirmationFragment.mPresenter::onSelectedReason
        }.show(childFragmentManager, "HotZonesDialog")
    }

    /**
     * Sets the flag's position inside its parent; x places its left edge, so with rootWidth / 2
     * the left edge sits at the horizontal middle.
     */
    override fun showIconAt(x: Int, y: Int) {
        binding.hotSpotFlagIv.apply {
            this.x = x.toFloat()
            this.y = y.toFloat()
            show()
        }
    }

    override fun hideIcon() {
        binding.hotSpotFlagIv.hide()
    }

    /**
     * Sends MapReady and then ClearHotSpot through the presenter's view.
     */
    override fun resetMap() {
        mPresenter.view?.apply {
            sendMapEvent(MainMapEvent.MapReady)
            sendMapEvent(MainMapEvent.ClearHotSpot)
        }
    }

    companion object

}
