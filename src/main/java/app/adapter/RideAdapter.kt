/*
 * Lists business reservations as ride cards in a RecyclerView. Assigning items diffs the old and
 * new lists by reservation id and sends only the differences to the view. onCreateViewHolder
 * inflates the card, confirms each required child view in a fixed order and builds an
 * ItemCalendarRideBinding from them. onBindViewHolder gives each reservation and the callback held
 * in selectedItem to RideViewHolder. The holder fills times, addresses, driver and passenger
 * count, shows the end date only when there is one, and routes taps on the inner layout through
 * DispatchingClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.DispatchingClickListener
import databinding.ItemCalendarRideBinding
import app.carsharing.support.hide
import app.carsharing.support.show
import kotlin.properties.Delegates
import pl.calnenex.carsharing.renveNo.module.data.BusinessReservationItem
import pl.express.traficar.R
import presentation.BaseViewHolder
import presentation.DiffCallback
import presentation.ItemListAdapter
import presentation.PassengerAction
import views.ChildViewFinder

class RideAdapter : ItemListAdapter<BusinessReservationItem>() {

    /**
     * Each assignment diffs the previous list against the new one on the calling thread. It then
     * dispatches only the inserts, removes, moves and changes to this adapter, so rows whose ids
     * match are not torn down and recreated.
     */
    override var items: List<BusinessReservationItem> by
        Delegates.observable(listOf()) { _, oldItems, newItems ->
            val diffCallback = DiffCallback(RideIdComparator, oldItems, newItems)
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
        }

    /**
     * DiffCallback uses this identity test, which treats two reservations as the same item when
     * their ids are equal, even if other fields differ. For example, id 7 before and after an edit
     * of endAddress is matched as one row rather than as a remove plus an insert.
     */
    object RideIdComparator: Function2<BusinessReservationItem, BusinessReservationItem, Boolean> {
        override fun invoke(p1: BusinessReservationItem, p2: BusinessReservationItem): Boolean {
            return p1.id == p2.id
        }
    }

    /**
     * The cast assumes every holder comes from onCreateViewHolder below, which only returns
     * RideViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<in BusinessReservationItem>, position: Int) {
        (holder as RideViewHolder).bind(items[position], selectedItem as ((PassengerAction, Int) -> Unit)?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<in BusinessReservationItem> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.csb_item_calendar_ride, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.passengerIv
        // passengerIv, pointsIv and xPassengerIv are only checked for presence; the binding
        // receives the other views and the root card.
        if ((ChildViewFinder.find(R.id.passengerIv, itemView) as ImageView?) != null) {
            missingId = R.id.pointsIv
            if ((ChildViewFinder.find(R.id.pointsIv, itemView) as ImageView?) != null) {
                missingId = R.id.xDriverTv
                val xDriverTv = ChildViewFinder.find(R.id.xDriverTv, itemView) as TextView?
                if (xDriverTv != null) {
                    missingId = R.id.xEndDateTv
                    val xEndDateTv = ChildViewFinder.find(R.id.xEndDateTv, itemView) as TextView?
                    if (xEndDateTv != null) {
                        missingId = R.id.xEndRoutePointTV
                        val xEndRoutePointTV = ChildViewFinder.find(R.id.xEndRoutePointTV, itemView) as TextView?
                        if (xEndRoutePointTV != null) {
                            missingId = R.id.xMidRoutePoint
                            val xMidRoutePoint = ChildViewFinder.find(R.id.xMidRoutePoint, itemView) as TextView?
                            if (xMidRoutePoint != null) {
                                missingId = R.id.xPassengerAmountTv
                                val xPassengerAmountTv = ChildViewFinder.find(R.id.xPassengerAmountTv, itemView) as TextView?
                                if (xPassengerAmountTv != null) {
                                    missingId = R.id.xPassengerIv
                                    if ((ChildViewFinder.find(R.id.xPassengerIv, itemView) as ImageView?) != null) {
                                        missingId = R.id.xRideItemCl
                                        val xRideItemCl = ChildViewFinder.find(R.id.xRideItemCl, itemView) as ConstraintLayout?
                                        if (xRideItemCl != null) {
                                            missingId = R.id.xStartRoutePointTv
                                            val xStartRoutePointTv = ChildViewFinder.find(R.id.xStartRoutePointTv, itemView) as TextView?
                                            if (xStartRoutePointTv != null) {
                                                missingId = R.id.xToTimeTv
                                                val xToTimeTv = ChildViewFinder.find(R.id.xToTimeTv, itemView) as TextView?
                                                if (xToTimeTv != null) {
                                                    missingId = R.id.xfromTimeTv
                                                    val xfromTimeTv = ChildViewFinder.find(R.id.xfromTimeTv, itemView) as TextView?
                                                    if (xfromTimeTv != null) {
                                                        val binding = ItemCalendarRideBinding(
                                                            itemView as CardView, xDriverTv, xEndDateTv,
                                                            xEndRoutePointTV, xMidRoutePoint, xPassengerAmountTv,
                                                            xRideItemCl, xStartRoutePointTv, xToTimeTv, xfromTimeTv)
                                                        return RideViewHolder(binding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last view looked up, so the message names the first missing one in
        // lookup order, as getResourceName formats it (package:type/entry).
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    class RideViewHolder(private val binding: ItemCalendarRideBinding) :
        BaseViewHolder<BusinessReservationItem>(binding.root) {

        /**
         * Every text view is overwritten on each bind, so no value from a reservation bound
         * earlier stays in these fields.
         */
        override fun bind(item: BusinessReservationItem, listener: ((PassengerAction, Int) -> Unit)?) {
            binding.xfromTimeTv.text = item.startDateTimeStr
            binding.xToTimeTv.text = item.endDateTimeStr
            binding.xStartRoutePointTv.text = item.companyAddress
            binding.xMidRoutePoint.text = item.endAddress
            binding.xEndRoutePointTV.text = item.companyAddress // end is start
            binding.xDriverTv.text = item.owner
            // passengerAmount is shown as its plain decimal string; 3 shows as "3".
            binding.xPassengerAmountTv.text = item.passengerAmount.toString()

            binding.xRideItemCl.setOnClickListener(DispatchingClickListener(1, listener, this))

            val endDate = item.endDateStr
            // Both branches set visibility, so a recycled card that showed an end date hides it
            // again when the next reservation has none.
            if (endDate != null) {
                binding.xEndDateTv.apply {
                    show()
                    text = endDate
                }
            } else {
                binding.xEndDateTv.hide()
            }
        }
    }
}
