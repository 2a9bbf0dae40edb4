/*
 * Builds a DialogReservationOverviewBinding from the dialog's inflated view tree by finding each
 * child view by resource id. Every listed id must be present. A missing view throws
 * NullPointerException naming the resource, so a layout mismatch fails at bind time rather than
 * later. Only seven of the twenty-one views found are kept and passed to the binding, together
 * with the root cast to ConstraintLayout. The other lookups only check that those views exist. The
 * object is a function value, so ReservationOverviewDialog passes it straight to viewBinding as
 * the factory.
 */
package brarovo

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import pl.calnenex.carsharing.databinding.DialogReservationOverviewBinding
import pl.express.traficar.R

internal object ReservationOverviewBinder : (View) -> DialogReservationOverviewBinding {

    /**
     * Lookups run top to bottom, and the first missing id ends the run. The exception message
     * therefore names only that view, and ids after it are not checked.
     */
    override fun invoke(rootView: View): DialogReservationOverviewBinding {
        // Each id is read into a local first, so the same value serves both the lookup and the
        // resource name in the error message.
        val R_id_calendarIconTv = R.id.calendarIconTv
        // The result is discarded: this call only asserts that calendarIconTv exists in the
        // layout.
        ViewBindings.findChildViewById<ImageView>(rootView, R_id_calendarIconTv)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_calendarIconTv))
        val R_id_cancelRental = R.id.cancelRental
        ViewBindings.findChildViewById<Button>(rootView, R_id_cancelRental)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_cancelRental))
        val R_id_carIconTv = R.id.carIconTv
        ViewBindings.findChildViewById<ImageView>(rootView, R_id_carIconTv)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_carIconTv))
        val R_id_carImage = R.id.carImage
        // Kept, because the dialog later loads the vehicle picture into this view through
        // ImageLoader.
        val carImage = ViewBindings.findChildViewById<ImageView>(rootView, R_id_carImage)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_carImage))
        val R_id_closeBtn = R.id.closeBtn
        // Kept, because the dialog attaches DismissClickListener to this button so a tap closes
        // it.
        val closeBtn = ViewBindings.findChildViewById<ImageButton>(rootView, R_id_closeBtn)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_closeBtn))
        val R_id_dateDescription = R.id.dateDescription
        // A presence check only; like the other unstored lookups, its value never reaches the
        // binding.
        ViewBindings.findChildViewById<TextView>(rootView, R_id_dateDescription)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_dateDescription))
        val R_id_dateTitle = R.id.dateTitle
        // Kept: the dialog writes the startDate argument into this text view.
        val dateTitle = ViewBindings.findChildViewById<TextView>(rootView, R_id_dateTitle)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_dateTitle))
        val R_id_locationDescription = R.id.locationDescription
        ViewBindings.findChildViewById<TextView>(rootView, R_id_locationDescription)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_locationDescription))
        val R_id_locationIconTv = R.id.locationIconTv
        ViewBindings.findChildViewById<ImageView>(rootView, R_id_locationIconTv)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_locationIconTv))
        val R_id_locationTitle = R.id.locationTitle
        // Kept: it receives the parkingName argument.
        val locationTitle = ViewBindings.findChildViewById<TextView>(rootView, R_id_locationTitle)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_locationTitle))
        val R_id_packageDescription = R.id.packageDescription
        ViewBindings.findChildViewById<TextView>(rootView, R_id_packageDescription)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_packageDescription))
        val R_id_packageTitle = R.id.packageTitle
        // Kept: it receives the offerType argument.
        val packageTitle = ViewBindings.findChildViewById<TextView>(rootView, R_id_packageTitle)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_packageTitle))
        val R_id_pakcageIconTv = R.id.pakcageIconTv
        ViewBindings.findChildViewById<ImageView>(rootView, R_id_pakcageIconTv)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_pakcageIconTv))
        val R_id_priceDescription = R.id.priceDescription
        ViewBindings.findChildViewById<TextView>(rootView, R_id_priceDescription)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_priceDescription))
        val R_id_priceIconTv = R.id.priceIconTv
        ViewBindings.findChildViewById<ImageView>(rootView, R_id_priceIconTv)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_priceIconTv))
        val R_id_priceTitle = R.id.priceTitle
        // Kept: it receives the substitutionFee argument as plain text, without any formatting
        // here.
        val priceTitle = ViewBindings.findChildViewById<TextView>(rootView, R_id_priceTitle)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_priceTitle))
        val R_id_timeTv = R.id.timeTv
        ViewBindings.findChildViewById<ImageView>(rootView, R_id_timeTv)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_timeTv))
        val R_id_title = com.appsflyer.R.id.title
        ViewBindings.findChildViewById<TextView>(rootView, R_id_title)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_title))
        val R_id_vehicleBaseTxt = R.id.vehicleBaseTxt
        ViewBindings.findChildViewById<TextView>(rootView, R_id_vehicleBaseTxt)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_vehicleBaseTxt))
        val R_id_vehicleModelDescription = R.id.vehicleModelDescription
        ViewBindings.findChildViewById<TextView>(rootView, R_id_vehicleModelDescription)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_vehicleModelDescription))
        val R_id_vehicleModelTitle = R.id.vehicleModelTitle
        // Kept: it receives the vehicleModel argument. This is the last lookup, so reaching it
        // means every earlier view was found.
        val vehicleModelTitle = ViewBindings.findChildViewById<TextView>(rootView, R_id_vehicleModelTitle)?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_vehicleModelTitle))
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The
        // arguments are positional, so these seven views must stay in the binding constructor's
        // order.
        return DialogReservationOverviewBinding(
            rootView as ConstraintLayout,

            carImage,
            closeBtn,
            dateTitle,
            locationTitle,
            packageTitle,
            priceTitle,
            vehicleModelTitle
        )
    }

}
