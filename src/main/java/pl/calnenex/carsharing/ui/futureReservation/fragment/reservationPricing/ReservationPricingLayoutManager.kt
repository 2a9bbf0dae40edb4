package pl.calnenex.carsharing.ui.futureReservation.fragment.reservationPricing

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays out the pricing package list of the planned-reservation flow.
 */
class ReservationPricingLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
