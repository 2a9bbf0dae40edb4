/*
 * Shows why closing a car failed, from a CarClosingError and a hold flag passed as fragment
 * arguments. onViewReady reads the error list, wires the buttons and picks a layout. An empty list
 * shows the unknown error, a single error is shown directly, and several errors fill a list.
 * Picking an item in the list calls showError with a back button. showError and showMoreErrors
 * both go through populateViews, which hides each text view or the image whose resource is null.
 * The cancel button's listener and label depend on which of these paths ran last.
 */
package app.quarofen

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.carinfo.RentClickListener
import app.carinfo.ScanClickListener
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.BaseDialogFragment2
import app.maintenance.create
import app.proinfo.SwitchClickListener
import app.qrscan.QrScanClickListener
import app.qrscan.QrScanOverlayClickListener
import browser.ClickListener
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.ClosingError
import pl.express.traficar.R

class CarClosingErrorDialog : BaseDialogFragment2() {
    companion object Factory {

        /**
         * The error may be null, and onViewReady then treats it as having no errors. Both values
         * are read back from arguments, so they survive the fragment being recreated.
         */
        fun newInstance(error: CarClosingError?, isHold: Boolean): CarClosingErrorDialog {
            return CarClosingErrorDialog().apply { arguments = bundleOf(Pair("ERROR", error), Pair("IS_HOLD", isHold)) }
        }

        fun newInstanceNotHold(error: CarClosingError): CarClosingErrorDialog {
            return newInstance(error, false)
        }
    }

    private val binding by create(ClosingErrorBindingFunction)
    /**
     * Set by the caller; CancelClickListener calls it before dismissing.
     */
    var onDismiss: (() -> Unit)? = null
    /**
     * Assigned at the start of onViewReady, before anything reads it.
     */
    private lateinit var errors: List<ClosingError>

    override fun onViewReady() {
        // A missing argument, a null list or an empty list all end as an empty list. A non-empty
        // list is read from the arguments a second time.
        errors = (arguments?.getParcelable<CarClosingError>("ERROR")?.list)?.run {
            if (this.isEmpty())
            { listOf<ClosingError>()}
            else {
                (arguments?.getParcelable<CarClosingError>("ERROR")?.list)!!
            }
        } ?: listOf<ClosingError>()
        binding.carErrorCancelBtn.setOnClickListener(ScanClickListener(this, 1))
        binding.carErrorEndRentalBtn.setOnClickListener(CancelClickListener(this))
        binding.carErrorHelplineTv.setOnClickListener(QrScanClickListener(this, 1))
        binding.carErrorReturnBtn.setOnClickListener(ClickListener(this, 2))

        // In hold mode only the return button shows; otherwise end-rental and cancel show and
        // return is hidden. A missing IS_HOLD flag reads as false, which is the non-hold layout.
        if (arguments?.getBoolean("IS_HOLD") == true) {
            binding.carErrorEndRentalBtn.hide()
            binding.carErrorCancelBtn.hide()
            binding.carErrorReturnBtn.show()
        } else {
            binding.carErrorEndRentalBtn.show()
            binding.carErrorCancelBtn.show()
            binding.carErrorReturnBtn.hide()
        }

        when {
            // For example, [] shows UNKNOWN, [DOOR] shows the door texts directly, and [KEY, DOOR]
            // shows a list of two entries.
            errors.isEmpty() -> showError(ClosingError.UNKNOWN)
            errors.size == 1 -> showError(errors[0])
            else -> {
                // The first run fills the RecyclerView with this error list and routes item clicks
                // to ErrorSelectionListener. The second run then switches the texts to the list
                // heading and makes the list visible.
                errors
                        .run {
                            with(binding.recyclerView) {
                                layoutManager = LinearLayoutManager(context)
                                adapter =
                                        ClosingErrorAdapter().apply {
                                            items = this@run
                                            itemClickListener = ErrorSelectionListener(this@CarClosingErrorDialog)
                                        }
                            }
                        }
                        .run {
                            showMoreErrors()
                        }
            }
        }
    }

    private fun showMoreErrors() {
        // The button texts are passed as null, so populateViews leaves the cancel and end-rental
        // labels as they were rather than setting the defaults.
        populateViews(R.string.more_error_t1, R.string.more_error_t2, cancelText = null, endText = null)
        with(binding.recyclerView) {
            show()
        }
        // In list mode the cancel button gets RentClickListener in place of the listener set in
        // onViewReady.
        with(binding.carErrorCancelBtn) {
            setOnClickListener(RentClickListener(this@CarClosingErrorDialog, 1))
        }
    }

    /**
     * showBack is true only when an error is chosen from the list. The cancel button then becomes
     * a back button with its own listener; otherwise it gets the cancel label and
     * SwitchClickListener.
     */
    fun showError(error: ClosingError, showBack: Boolean = false) {
        with(binding) {
            // The list is hidden, so choosing an entry replaces the list with that error's detail.
            with(binding.recyclerView) {
                hide()
            }
            if (showBack) {
                binding.carErrorCancelBtn.apply {
                    setOnClickListener(QrScanOverlayClickListener(this@CarClosingErrorDialog, 1))
                    text = getString(R.string.action_back)
                }
            } else {
                binding.carErrorCancelBtn.apply {
                    setOnClickListener(SwitchClickListener(this@CarClosingErrorDialog, 2))
                    text = getString(R.string.cancel)
                }
            }

            // GPS and GSM share the same texts and image. Any value not listed falls to the
            // unknown-error texts.
            when (error) {
                ClosingError.KEY -> {
                    populateViews(R.string.key_error_t1,
                            R.string.key_error_t2, R.drawable.ic_error_keys,
                            R.string.key_error_t3, R.string.key_error_t4, null, null)
                }
                ClosingError.DOOR -> {
                    populateViews(R.string.door_error_t1,
                            R.string.door_error_t2, R.drawable.ic_error_door,
                            R.string.door_error_t3, R.string.door_error_t4, null, null)
                }
                ClosingError.HANDBRAKE -> {
                    populateViews(R.string.handbrake_error_t1,
                            R.string.handbrake_error_t2, R.drawable.ic_error_handbrake, R.string.handbrake_error_t3,
                            R.string.handbrake_error_t4, null, null)
                }
                ClosingError.TIMEOUT -> {
                    populateViews(R.string.timeout_error_t1,
                            R.string.timeout_error_t2, R.drawable.ic_error_timeout, null, null, null, null)
                }
                ClosingError.GPS, ClosingError.GSM -> {
                    populateViews(R.string.gps_error_t1,
                            R.string.gps_error_t2, R.drawable.ic_error_gps, null, null, null, null)
                }
                ClosingError.IGNITION -> {
                    populateViews(R.string.ignition_error_t1,
                            R.string.ignition_error_t2, R.drawable.ic_error_ignition,
                            R.string.ignition_error_t3, R.string.ignition_error_t4, null, null)
                }
                ClosingError.LIGHT -> {
                    populateViews(R.string.lights_error_t1,
                            R.string.lights_error_t2, R.drawable.ic_error_light, null, null, null, null)
                }
                ClosingError.SEAT -> {
                    populateViews(R.string.seat_error_t1,
                            R.string.seat_error_t2, R.drawable.ic_error_seat, null, null, null, null)
                }
                ClosingError.IS_ALREADY_CLOSED -> {
                    populateViews(R.string.already_error_t1,
                            R.string.already_error_t2, R.drawable.ic_error_door, null, null, null, null)
                }
                ClosingError.WRONG_AREA -> {
                    populateViews(R.string.area_error_t1,
                            R.string.area_error_t2, R.drawable.ic_error_area, null, null, null, null)
                }
                ClosingError.DISABLE_AREA -> {
                    populateViews(R.string.disabled_area_error_t1,
                            R.string.disabled_area_error_t2, R.drawable.ic_error_area, null, null, null, null)
                }
                // This case and the next leave the two button texts at their defaults, so they
                // also set the cancel and end-rental labels; every other case passes null and
                // leaves the labels unchanged. text3 is null and the tooltip fills text4.
                ClosingError.MANDATORY_PARKING_AREA -> {
                    populateViews(R.string.mandatory_parking_area_error_title,
                            R.string.mandatory_parking_area_error_subtitle, R.drawable.ic_error_area, null, R.string.mandatory_parking_area_error_tooltip)
                }
                // Reuses the mandatory-parking tooltip string as its fourth text.
                ClosingError.MOBILITY_POINT_OVERLOADED -> {
                    populateViews(R.string.mobility_point_overloaded_error_title,
                            R.string.mobility_point_overloaded_error_subtitle, R.drawable.ic_error_area, null, R.string.mandatory_parking_area_error_tooltip)
                }
                else -> {
                    populateViews(R.string.unknow_error_t1,
                            R.string.unknow_error_t2, R.drawable.ic_error_unknow, null, null, null, null)

                }
            }
        }
    }

    /**
     * A null text or image hides that view. A null cancelText or endText skips that button
     * entirely and neither hides it nor changes its text. The defaults apply only when callers
     * omit the last two arguments.
     */
    fun populateViews(@StringRes
                      text1: Int, @StringRes
                      text2: Int,
                      @DrawableRes
                      imageRes: Int? = null,
                      @StringRes
                      text3: Int? = null,
                      @StringRes
                      text4: Int? = null,
                      @StringRes
                      cancelText: Int? = R.string.action_understand_short,
                      @StringRes
                      endText: Int? = R.string.scooter_closing_error_navigate_button_label) {
        with(binding) {
            carErrorT1.setTextOrHide(text1)
            carErrorT2.setTextOrHide(text2)
            carErrorImage.apply {
                imageRes?.run {
                    show()
                    setImageResource(this)
                }
                        ?: run { hide() }
            }
            carErrorT3.setTextOrHide(text3)
            carErrorT4.setTextOrHide(text4)
            // Because of the let, a null here never reaches setTextOrHide, so the button is not
            // hidden.
            cancelText?.let { carErrorCancelBtn.setTextOrHide(it) }
            endText?.let { carErrorEndRentalBtn.setTextOrHide(it) }
        }
    }

    /**
     * Uses the fragment's getString, so it needs the fragment to be attached to a context.
     */
    fun TextView.setTextOrHide(@StringRes res: Int?) {
        res?.run {
            show()
            text = getString(res)
        }
                ?: hide()
    }

    override fun getTheme(): Int = R.style.DialogTheme

   override fun isDialogCancelable(): Boolean = true

    override fun getLayoutResId(): Int =
        R.layout.dialog_car_closing_error
}
