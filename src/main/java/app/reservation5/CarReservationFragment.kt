/*
 * Shows an active car reservation in a bottom sheet and keeps it in step with an injected
 * presenter, which is cast to ScreenPresenter and ReservationPresenter as each call needs.
 * setupViews binds the presenter, configures the sheet and inset-based peek height, attaches click
 * listeners, and starts a per-minute subscription and a countdown. The ReservationView overrides
 * fill in or hide panel views, and showReturnDialog animates the big car panel into the small one,
 * which showTimeout plays backwards. adjustPeekHeight and adjustSheetHeight resize the sheet at
 * most once each. onResume and onPause start and clear a location-driven subscription kept in
 * resumeDisposables.
 */
package app.reservation5

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Parcelable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.carsharing.support.ImageLoader
import app.carsharing.support.hide
import app.carsharing.support.makeInvisible
import app.carsharing.support.openMaps
import app.carsharing.support.show
import app.format.setupBottomSheet
import app.maintenance.ScreenPresenter
import app.maintenance.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.FragmentClickListener
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.calnenex.carsharing.databinding.FragmentCarReservationV2Binding
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.promotions.PromotionActivity
import pl.express.traficar.R
import reportissue.HelplineClickListener
import reportissue.ReservationClickListener
import reservation.CountdownTimer
import reservation.ExtendDelayMapper
import reservation.TimerTickConsumer
import reservation.ReservationLocationAction
import reservation.ReservationPresenter
import reservation.ReservationPresenterBase
import reservation.ReservationView
import reservation.VehicleTypeListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import pl.calnenex.carsharing.data.api.account.UserType
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class CarReservationFragment : ReservationDetailsPresenter(), ReservationView, VehicleTypeListener {

    @Inject
    lateinit var mPresenter: ReservationPresenterBase

    /**
     * Whole-sheet height read by measureSheetHeights; showReturnDialog uses it as the start value
     * of the sheet height animation.
     */
    var sheetMeasuredHeight = 0
    /**
     * Peek height from the layout, read once before the insets listener is set, so every insets
     * pass adds the navigation bar to this base instead of stacking: 300 plus a 48 bar gives 348
     * each time.
     */
    var defaultPeekHeight = 0
    /**
     * Measured heights of the big and small car panels; showReturnDialog animates the big panel's
     * height from the first to the second.
     */
    var carPanelHeight = 0
    var secondaryPanelHeight = 0
    /**
     * Set once by setExtendVisibility; from then on the plate, details and pricing methods write
     * into the scooter item and price-list variants, and the expanded state no longer shows the
     * maintenance item.
     */
    var isAlternateLayout: Boolean = false
    /**
     * One-shot guards: once set, later calls to adjustPeekHeight or adjustSheetHeight return at
     * once, so each resize happens at most once per fragment instance.
     */
    var peekAdjusted = false
    var sheetAdjusted = false
    /**
     * Latest sheet state passed to the bottom sheet callback.
     */
    var stateFlag = 0

    override val layoutId: Int = R.layout.fragment_car_reservation_v2
    val binding: FragmentCarReservationV2Binding by viewBinding(FragmentCarReservationV2Binding::bind)

    /**
     * The most recent collapse animation, kept so showTimeout can reverse it; showReturnDialog
     * cancels and replaces it.
     */
    var animatorSet = AnimatorSet()

    override fun setupViews() {
        (mPresenter as ScreenPresenter<*, *>).bindView(this)
        (mPresenter as ScreenPresenter<*, *>).setRouter(this)
        // sheetBehavior is inherited; it must be assigned here before the callback, peek height
        // and insets code below touch it.
        sheetBehavior = setupBottomSheet(binding.ReservationSheet)
        sheetBehavior.apply {
            isDraggable = true
            // Not hideable, so swiping moves the sheet only between its collapsed and expanded
            // sizes.
            isHideable = false
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    stateFlag = newState
                    when (newState) {
                        // Collapsed: pricing is hidden, and the navigate button and maintenance
                        // item are shown.
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            binding.pricingInfoItem.root.hide()
                            binding.carInfoBigItem.navigateButton.show()
                            binding.scooterMaintenanceItem.root.show()
                        }
                        // Expanded: pricing replaces the navigate button; the maintenance item is
                        // shown only in the standard layout.
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            binding.pricingInfoItem.root.show()
                            binding.carInfoBigItem.navigateButton.hide()
                            if (!isAlternateLayout) binding.scooterMaintenanceItem.root.show()
                        }
                        // While the sheet moves, both pricing and the navigate button stay hidden.
                        // States not listed, such as hidden or half-expanded, leave visibility
                        // unchanged.
                        BottomSheetBehavior.STATE_DRAGGING,
                        BottomSheetBehavior.STATE_SETTLING -> {
                            binding.pricingInfoItem.root.hide()
                            binding.carInfoBigItem.navigateButton.hide()
                        }
                    }
                }

                // Required by the abstract callback; sliding needs no handling here.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        defaultPeekHeight = sheetBehavior.peekHeight
        ViewCompat.setOnApplyWindowInsetsListener(binding.ReservationSheet) { _, insets ->
            val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Peek becomes the layout value plus the bottom navigation-bar inset, animated. The
            // insets are returned unconsumed so child views still receive them.
            sheetBehavior.setPeekHeight(defaultPeekHeight + navBarHeight, true)
            insets
        }

        // showTimeLeft writes its value as progress against this maximum.
        binding.carReservationPanel.carReservationTimePb.max = 900
        binding.apply {
            carReservationPanel.root.setOnClickListener(ReservationClickListener(this@CarReservationFragment, 1))
            discountItem.root.setOnClickListener(VehicleTypeClickListener(this@CarReservationFragment))
            scooterMaintenanceItem.root.setOnClickListener(HelplineClickListener(this@CarReservationFragment, 1))
            buttonsLayout.leftButton.setOnClickListener(FragmentClickListener(this@CarReservationFragment, 1))
            buttonsLayout.rightButton.setOnClickListener(NavigateClickListener(this@CarReservationFragment))
            solveToItem.root.setOnClickListener(DiscountSummaryClickListener(this@CarReservationFragment))
            pricingInfoItem.touchArea.setOnClickListener(ActionClickListener(this@CarReservationFragment, 0))
            scooterInfoItem.ringButton.setOnClickListener(PromoClickListener(this@CarReservationFragment, 0))
            carInfoBigItem.navigateButton.setOnClickListener(LocationClickListener(this@CarReservationFragment))
            carInfoSmallItem.carInfoIcon.setOnClickListener(RetryClickListener(this@CarReservationFragment))
            carInfoBigItem.carInfoIcon.setOnClickListener(ReservationSubmitClickListener(this@CarReservationFragment))
        }

        // Throws ClassCastException if the injected presenter is not a ReservationPresenter;
        // onResume and onPause make the same cast.
        val reservationPresenter = mPresenter as ReservationPresenter
        // The safe-call chain gives null when any link is missing, and the BUSINESS check below is
        // then false.
        reservationPresenter.userType = reservationPresenter.configuration.userState?.userDetails?.accountType
        reservationPresenter.paymentType = reservationPresenter.reservation?.creditCardType
        // The car subscription goes into disposables, which live for the whole view. The
        // extend-delay subscription in onResume uses resumeDisposables instead. The route to the
        // car is drawn at once and then every minute.
        val carUpdates = Observable.interval(0L, 1L, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread())
        carUpdates.subscribeBy(onNext = ReservationLocationAction(reservationPresenter)).addTo(reservationPresenter.disposables)
        // The countdown is started once per setupViews, independently of the per-minute
        // subscription above.
        CountdownTimer(reservationPresenter).start()
        // Only ever sets isBusiness to true; other user types leave the presenter's current value.
        if (reservationPresenter.userType == UserType.BUSINESS) {
            reservationPresenter.isBusiness = true
        }
        reservationPresenter.eventSink.trackWindowReservation()
        // Runs last, after listeners, subscriptions and the countdown are in place.
        reservationPresenter.view?.onViewReady()
    }

    /**
     * measuredHeight is 0 before the first layout pass, so values read too early make the later
     * height arithmetic wrong.
     */
    fun measureSheetHeights() = with(binding) {
        sheetMeasuredHeight = ReservationSheet.measuredHeight
        carPanelHeight = carInfoBigItem.root.measuredHeight
        secondaryPanelHeight = carInfoSmallItem.root.measuredHeight
    }

    /**
     * Shows the free and paid reservation labels and disables the panel's extend click.
     */
    override fun showLoading() = with(binding) {
        carReservationPanel.reservationTitleTv.text = getString(R.string.car_reservation_free_reservation)
        carReservationPanel.tooltipTV.text = getString(R.string.car_reservation_paid_reservation)
        hideExtendButton()
    }

    // Collapses the big car panel into the small one and shrinks the sheet with it.
    override fun showReturnDialog() {
        // Re-measured so the height deltas below use the current layout rather than values from
        // onResume.
        measureSheetHeights()

        // Peek height shrinks by the difference between the big and small panels: peek 600, big
        // 320 and small 140 animate from 600 to 420.
        fun createPeekAnimator(self: CarReservationFragment) = with(self.binding) {
            val peekList = listOf(
                self.sheetBehavior.peekHeight,
                self.sheetBehavior.peekHeight - (carInfoBigItem.root.measuredHeight - secondaryPanelHeight)
            )
            ValueAnimator.ofInt(peekList[0], peekList[1]).apply { addUpdateListener(self::setPeekHeight) }
        }

        // The same difference is taken from the whole sheet: 1200 becomes 1020, written to
        // layoutParams each frame by setHeight.
        fun createHeightAnimator(self: CarReservationFragment) = with(self.binding) {
            val peekHeightList = listOf(
                sheetMeasuredHeight,
                sheetMeasuredHeight - (carInfoBigItem.root.measuredHeight - secondaryPanelHeight)
            )
            ValueAnimator.ofInt(peekHeightList[0], peekHeightList[1]).apply { addUpdateListener(self::setHeight) }
        }

        binding.carInfoBigItem.apply {
            val screenWidth = resources.displayMetrics.widthPixels.toFloat()
            val yTranslationRootLayout = root.y
            val dp24 = resources.getDimensionPixelSize(R.dimen.margin_24)
            val dp16 = resources.getDimensionPixelSize(R.dimen.margin_16)
            // Animates the big panel root from carPanelHeight to secondaryPanelHeight through
            // ConstraintHeightListener.
            val heightAnimator = ValueAnimator.ofInt(
                carPanelHeight, secondaryPanelHeight
            ).apply {
                addUpdateListener(ConstraintHeightListener(root))
            }
            // Moves the icon toward the horizontal centre: with a 1080 screen, an icon 200 wide at
            // x 40 and dp24 of 72, 540 − (100 − 40) − 36 gives 444.
            val carIconMoveRight = screenWidth / 2 - (carIconIv.width / 2 - carIconIv.x) - dp24 / 2
            val moveConstant = dp16
            // Negated in the animator below, so a positive value lifts the icon: small 140, icon y
            // 30, dp16 48 gives 140 − 48 − 48 = 44, a translationY of −44.
            val carIconMoveUp = secondaryPanelHeight - carIconIv.y * 1.6f - moveConstant
            val carIconMoveDown = carSideIdTextView.y + yTranslationRootLayout + (moveConstant * 2)
            // Slides the text left by nearly a screen width: −1080 + 150 + 144 = −786 for text 150
            // wide.
            val carSideTextMoveToTheLeft = -screenWidth + carSideIdTextView.width + dp24 * 2
            val descriptionTextMoveToTheLeft = -screenWidth + carSideIdDescriptionTextView.width + dp24 * 2
            val descriptionTextMoveUp = carSideIdDescriptionTextView.y + yTranslationRootLayout - 2 / moveConstant
            // Alpha target for the navigate button and its label, which fade out from fully
            // opaque.
            val navButtonVisibleOff = 0.0f
            val moveXTranslationAnimator = ObjectAnimator.ofFloat(carIconIv, View.TRANSLATION_X, carIconMoveRight)
            val moveYTranslationAnimatorUp = ObjectAnimator.ofFloat(carIconIv, View.TRANSLATION_Y, -carIconMoveUp)
            val scaleDownXAnimator = ObjectAnimator.ofFloat(carIconIv, View.SCALE_X, 1f, CAR_ICON_SCALE)
            val scaleDownYAnimator = ObjectAnimator.ofFloat(carIconIv, View.SCALE_Y, 1f, CAR_ICON_SCALE)
            val moveCarSideNumberDown = ObjectAnimator.ofFloat(carSideIdTextView, View.TRANSLATION_Y, carIconMoveDown)
            val moveXAnimatorDownSideDescription =
                ObjectAnimator.ofFloat(carSideIdTextView, View.TRANSLATION_X, carSideTextMoveToTheLeft)
            val moveYAnimatorSideDescriptionUp =
                ObjectAnimator.ofFloat(carSideIdDescriptionTextView, View.TRANSLATION_Y, descriptionTextMoveUp)
            val moveXAnimatorSideDescription =
                ObjectAnimator.ofFloat(carSideIdDescriptionTextView, View.TRANSLATION_X, descriptionTextMoveToTheLeft)
            val navButtonVisible =
                ObjectAnimator.ofFloat(navigateButton, View.ALPHA, 1f, navButtonVisibleOff)
            val navIconVisible = ObjectAnimator.ofFloat(navigateText, View.ALPHA, 1f, navButtonVisibleOff)

            // The previous set is cancelled before it is replaced, so two sets never drive the
            // same properties, and showTimeout reverses only the newest one.
            animatorSet.cancel()
            animatorSet = AnimatorSet()
            animatorSet.apply {
                // A duration set on the AnimatorSet applies to every child animator, so all
                // thirteen run for 400 ms together.
                duration = 400
                playTogether(
                    heightAnimator,
                    moveXTranslationAnimator,
                    moveYTranslationAnimatorUp,
                    scaleDownXAnimator,
                    scaleDownYAnimator,
                    moveXAnimatorDownSideDescription,
                    moveCarSideNumberDown,
                    moveYAnimatorSideDescriptionUp,
                    moveXAnimatorSideDescription,
                    createPeekAnimator(this@CarReservationFragment),
                    createHeightAnimator(this@CarReservationFragment),
                    navButtonVisible,
                    navIconVisible
                )
                start()
            }
        }
    }

    override fun showTimeout() {
        // Plays the newest set backwards to the start values captured when showReturnDialog ran,
        // restoring the panel, icon, text, peek and sheet height.
        animatorSet.reverse()
    }

    /**
     * Switches to the business free-reservation label with neutral timer text and disables the
     * extend click.
     */
    override fun closeScreen() = with(binding) {
        setProgressTint(resources.getColor(R.color.neutral_09, null))
        carInfoBigItem.carSideIdDescriptionTextView.text = getString(R.string.car_reg_number)
        carReservationPanel.apply {
            tooltipTV.hide()
            reservationTitleTv.show()
            reservationTitleTv.text = getString(R.string.car_reservation_business_free_reservation)
        }
        hideExtendButton()
    }

    /**
     * Disables and dims the ring button to alpha 100 of 255; refreshTimer restores it.
     */
    override fun finishScreen(): Unit = with(binding.scooterInfoItem) {
        ringButton.apply {
            isEnabled = false
            imageAlpha = 100
        }
    }

    /**
     * A null price shows the empty-field text. The panel then trades the timer, minutes, chevron
     * and progress bar for the cost text; showEndPrompt shows the bar again.
     */
    override fun showPrice(price: Double?) = with(binding.carReservationPanel) {
        reservationTitleTv.text = getString(R.string.paid_reservation_title)
        price?.let { tooltipTV.text = getString(R.string.paid_reservation_tooltip, it) }
            ?: run { tooltipTV.text = getString(R.string.empty_field) }
        carReservationTimerTv.hide()
        carReservationMinuteTv.hide()
        chevron.hide()
        carReservationCostTv.show()
        carReservationTimePb.makeInvisible()
    }

    /**
     * Stops the shimmer before hiding it, then reveals the real container.
     */
    override fun showExtendButton(): Unit = with(binding.carInfoBigItem) {
        shimmerLayout.apply {
            stopShimmer()
        }.hide()
        mainContainer.show()
    }

    /**
     * Making the root not clickable stops the ReservationClickListener set in setupViews from
     * firing, and the chevron hint is hidden with it.
     */
    override fun hideExtendButton() = with(binding.carReservationPanel) {
        root.isClickable = false
        chevron.hide()
    }

    override fun showEmptyState() = with(binding.carReservationPanel) {
        reservationTitleTv.text = getString(R.string.car_reservation_free_reservation)
        tooltipTV.text = getString(R.string.car_reservation_click_to_extend_reservation)
    }

    override fun showDialog(time: String, suffix: String) = with(binding.carReservationPanel) {
        carReservationTimerTv.text = time
        carReservationMinuteTv.text = suffix
    }

    override fun showCarName(fee: String) = with(binding.carReservationPanel) {
        carReservationCostTv.text = fee
    }

    override fun onLoadRetry() {
        (mPresenter as ScreenPresenter<*, *>).release()
    }

    override fun onViewDestroyed() {
        (mPresenter as ScreenPresenter<*, *>).disposeAll()
    }

    /**
     * The cast throws if the fragment is detached or hosted by another activity.
     */
    override fun showLocation(lat: Double, lng: Double) {
        val mainActivity = activity as MainActivity
        mainActivity.openMaps(lat, lng)
    }

    override fun showTitledText(iconId: Int, cardName: String) = with(binding.paymentTypeItem) {
        cardNumberTv.text = cardName
        cardTypeIcon.setImageResource(iconId)
    }

    /**
     * A null value shows the empty-field text; the alternate layout writes to the scooter item and
     * returns before the big panel is touched.
     */
    override fun showPlate(value: String?) = with(binding) {
        val carInfo = carInfoBigItem
        if (isAlternateLayout) {
            scooterInfoItem.distanceToCarText.text = value ?: getString(R.string.empty_field)
            return@with
        }
        carInfo.distanceToCarText.text = value ?: getString(R.string.empty_field)
    }

    /**
     * A null status hides the banner. True and false pick the check or join title, then ask for a
     * one-off resize for the promo card, which does nothing if either guard is already set.
     */
    override fun showStatus(status: Boolean?, description: String) = with(binding) {
        status?.let { isChecked ->
            solveToItem.root.show()
            solveToItem.subTitleTv.text = description
            if (isChecked) {
                solveToItem.titleTv.text = resources.getString(R.string.pro_consument_check_title_banner)
            } else {
                solveToItem.titleTv.text = resources.getString(R.string.pro_consument_join_title_banner)
            }
            adjustPeekHeight(false, true)
            adjustSheetHeight(false, true, false)
        } ?: solveToItem.root.hide()
    }

    /**
     * The same number drives both the progress bar and the percentage text.
     */
    override fun showRemainingMinutes(remainingMinutes: Int) {
        binding.scooterInfoItem.progressBar.progress = remainingMinutes
        val textString = getString(R.string.car_info_battery_percentage, remainingMinutes)
        binding.scooterInfoItem.progressText.text = textString
    }

    override fun showTimeLeft(minutesLeft: Int) {
        binding.carReservationPanel.carReservationTimePb.progress = minutesLeft
    }

    // Shrinks the collapsed sheet to the small car panel, or grows it to fit the banner.
    fun adjustPeekHeight(needToShowRabatCard: Boolean, needToShowPromoCard: Boolean) {
        // The flag is set even when both arguments are false, so such a call still blocks every
        // later resize.
        if (peekAdjusted) {
            return
        }
        peekAdjusted = true

        val peekHeight = sheetBehavior.peekHeight
        // Heights come from the placeholders, not the items that measureSheetHeights reads.
        val carPanelHeight = binding.carBigPlaceholder.root.measuredHeight
        val secondaryPanelHeight = binding.carInfoSmallItem.root.measuredHeight
        val discountPanel = binding.ogarniamPlaceHolder.root.measuredHeight

        // The first argument wins when both are true: peek 600, placeholder 320 and small panel
        // 140 give 420; the promo case with a 100 discount panel gives 700.
        if (needToShowRabatCard) {
            sheetBehavior.peekHeight = peekHeight - (carPanelHeight - secondaryPanelHeight)
        } else if (needToShowPromoCard) {
            sheetBehavior.peekHeight = peekHeight + discountPanel
        }

    }

    /**
     * Sets the sheet's layout height once, shrinking it for the small panel, optionally with the
     * extend section, or growing it for the promo card.
     */
    fun adjustSheetHeight(showRabat: Boolean, showPromo: Boolean, setExtendVisible: Boolean) {
        if (sheetAdjusted) {
            return
        }
        sheetAdjusted = true
        // Expects a fixed pixel height; a match_parent or wrap_content layout value is a negative
        // constant and would skew the sums.
        val contentLayoutHeight = binding.ReservationSheet.layoutParams.height
        val carPanelHeight = binding.carBigPlaceholder.root.measuredHeight
        val secondaryPanelHeight = binding.carInfoSmallItem.root.measuredHeight
        val discountPanel = binding.ogarniamPlaceHolder.root.measuredHeight
        val navigationPanelHeight = binding.pricingInfoItem.root.measuredHeight
        val promoInfoPanelHeight = binding.paymentTypeItem.root.measuredHeight
        val extendSectionHeight = binding.scooterMaintenancePlaceHolder.root.measuredHeight

        if (showRabat) {
            // Content 1200, big 320 and small 140 give 1020.
            val stretchedSecondaryPanelHeight = contentLayoutHeight - (carPanelHeight - secondaryPanelHeight)
            val finalHeight = if (setExtendVisible) {
                // Adds the large divider and extend section, and removes the pricing, payment and
                // discount panels that setExtendVisibility(true) hides: 1020 + 24 + 200 − 150 −
                // 120 − 100 = 874.
                val firstButtonHeight = this@CarReservationFragment.resources.getDimensionPixelSize(R.dimen.divider_large) + stretchedSecondaryPanelHeight
                firstButtonHeight + extendSectionHeight - navigationPanelHeight - promoInfoPanelHeight - discountPanel
            } else {
                stretchedSecondaryPanelHeight
            }
            binding.ReservationSheet.layoutParams.height = finalHeight
        } else if (showPromo) {
            // Promo only: the sheet grows by the discount panel, 1200 + 100 = 1300.
            binding.ReservationSheet.layoutParams.height = contentLayoutHeight + discountPanel
        }
    }

    override fun setExtendVisibility(setVisible: Boolean) = with(binding) {
        // Guarded by the layout flag itself, so only the first call has any effect.
        if (isAlternateLayout) return@with
        isAlternateLayout = true
        if (setVisible) {
            scooterMaintenanceItem.root.show()

            discountItem.root.hide()
            pricingInfoItem.root.hide()
            paymentTypeItem.root.hide()
            standardDivider.show()
            dividerSecond.hide()
        }

        // Runs whatever setVisible is: the big car panel is always swapped for the scooter item,
        // and the sheet shrinks with or without the extend section.
        scooterInfoItem.root.show()
        carInfoBigItem.root.hide()
        adjustPeekHeight(true, false)
        adjustSheetHeight(true, false, setVisible)
    }

    override fun showNotification(pricePackageName: String, startPrice: String, distancePrice: String) = with(binding.pricingInfoItem) {
        // The alternate layout shows the generic price-list title and hides the package
        // description.
        if (isAlternateLayout) {
            pricingPackageDescriptionTv.hide()
            packageTitle.text = getString(R.string.menu_price_list)
        } else {
            pricingPackageDescriptionTv.show()
            packageTitle.text = pricePackageName
        }
        packagePrice.text = startPrice
        this.distancePrice.text = distancePrice
    }

    override fun showToast(discount: String) {
        binding.discountItem.discountAmount.text = discount
    }

    override fun showReservationDetails(
        vehicleModel: String,
        vehicleSideNumber: String,
        vehicleIconUrl: String,
        vehicleRange: String,
        buttonMessage: String?
    ) = with(binding) {
        if (isAlternateLayout) {
            scooterInfoItem.carModelNameText.text = vehicleModel
            scooterInfoItem.carSideIdText.text = vehicleSideNumber
            // A URL containing "/svg/" goes to the SVG loader, any other URL to the bitmap loader.
            val isSvg = vehicleIconUrl.contains("/svg/")
            if (isSvg) {
                ImageLoader.loadSvg(scooterInfoItem.carIconIv, vehicleIconUrl)
            } else {
                ImageLoader.loadImage(scooterInfoItem.carIconIv, vehicleIconUrl)
            }
            scooterInfoItem.fuelRemainingText.text = vehicleRange
            // Returns before the location text, so buttonMessage is ignored in the alternate
            // layout.
            return@with
        }
        carInfoBigItem.carModelNameText.text = vehicleModel
        carInfoBigItem.carSideIdTextView.text = vehicleSideNumber
        val isSvg = vehicleIconUrl.contains("/svg/")
        if (isSvg) {
            ImageLoader.loadSvg(carInfoBigItem.carIconIv, vehicleIconUrl)
        } else {
            ImageLoader.loadImage(carInfoBigItem.carIconIv, vehicleIconUrl)
        }
        carInfoBigItem.fuelRemainingText.text = vehicleRange

        // A null message leaves the location text as it was; it is never hidden here.
        if (buttonMessage != null) {
            carInfoBigItem.carLocationTV.show()
            carInfoBigItem.carLocationTV.text = buttonMessage
        }
    }

    override fun refreshTimer() {
        binding.scooterInfoItem.ringButton.apply {
            isEnabled = true
            imageAlpha = 255
        }
    }

    override fun setProgressColor(color: Int) {
        // Tints the progress bar, while setProgressTint only recolours the timer and minute text.
        binding.carReservationPanel.carReservationTimePb.progressTintList = ColorStateList.valueOf(color)
    }

    override fun setProgressTint(tintColor: Int) = with(binding.carReservationPanel) {
        carReservationTimerTv.setTextColor(tintColor)
        carReservationMinuteTv.setTextColor(tintColor)
    }

    /**
     * Hides all three icons first, then shows one for each service present, so an empty list
     * leaves none shown, duplicates are harmless, and other types are ignored.
     */
    override fun showReservations(services: ArrayList<SolveToServiceType>) = with(binding.solveToItem) {
        refuelingIc.hide()
        relocationIc.hide()
        cleaningIc.hide()

        for (type in services) {
            when (type) {
                SolveToServiceType.FUELING -> refuelingIc.show()
                SolveToServiceType.RELOCATION -> relocationIc.show()
                SolveToServiceType.CLEANING -> cleaningIc.show()
                else -> Unit
            }
        }
    }

    override fun showEndPrompt() {
        binding.carReservationPanel.carReservationTimePb.show()
    }

    /**
     * Opens PromotionActivity without offers; the cast requires the VehicleType to be Parcelable
     * and throws otherwise.
     */
    override fun showVehicleType(vehicleType: VehicleType) {
        (activity as MainActivity).startActivity(
            Intent(requireContext(), PromotionActivity::class.java).putExtra("showOffers", false)
                .putExtra("showVehicleTypeDiscounts", vehicleType as Parcelable)
        )
    }

    override fun onResume() {
        super.onResume()
        // Heights are re-measured on each resume so later animations and resizes start from
        // current sizes.
        measureSheetHeights()
        val reservationPresenter = mPresenter as ReservationPresenter
        reservationPresenter.onViewResumed()
        // A completed reservation gets no countdown or subscription, and isViewActive is not set.
        if (!reservationPresenter.isCompleted) {
            reservationPresenter.isViewActive = true
            reservationPresenter.startCountdown()
            // Each location update starts a one-minute tick that redraws the timer, which also
            // re-enables the ring button.
            val extendDelayUpdates = reservationPresenter.locationManager.locationStream()
                .flatMap(ExtendDelayMapper)
                .observeOn(AndroidSchedulers.mainThread())
            // Stored in resumeDisposables, which onPause clears, so only one such subscription is
            // live per resume.
            extendDelayUpdates.subscribe(TimerTickConsumer<Long>(reservationPresenter)).addTo(reservationPresenter.resumeDisposables)
        }
        val scanQrIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_scan_qr, null)
        // The drawable is applied only when it loads; a null result leaves the button unchanged.
        scanQrIcon?.let(binding.buttonsLayout::setRightButtonDrawable)
    }

    override fun onPause() {
        super.onPause()
        val reservationPresenter = mPresenter as ReservationPresenter
        reservationPresenter.isViewActive = false
        // clear() disposes the resume subscriptions but keeps the container usable for the next
        // onResume.
        reservationPresenter.resumeDisposables.clear()
    }

    /**
     * Strips the sheet down to its collapsed content, locks dragging, and fixes the sheet height
     * to the current peek height.
     */
    override fun hideProgress() = with(binding) {
        dragHandle.hide()
        standardDivider.hide()
        dividerSecond.hide()
        discountItem.root.hide()
        pricingInfoItem.root.hide()
        paymentTypeItem.root.hide()
        sheetBehavior.isDraggable = false
        ReservationSheet.layoutParams.height = sheetBehavior.peekHeight
    }

    /**
     * ofInt animators give Int animated values, so these casts hold for the animators built in
     * showReturnDialog.
     */
    private fun setHeight(heightAnim: ValueAnimator) {
        binding.ReservationSheet.layoutParams.height = heightAnim.animatedValue as Int
    }

    private fun setPeekHeight(heightAnim: ValueAnimator) {
        sheetBehavior.peekHeight = heightAnim.animatedValue as Int
    }

    companion object {
        /**
         * The car icon shrinks to 66% of its size during the collapse.
         */
        private const val CAR_ICON_SCALE = 0.66f
    }
}
