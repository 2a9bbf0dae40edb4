/*
 * Displays ProHistoryItem values as two kinds of row: month headers and action rows. Each
 * assignment to items runs a diff against the previous list through the ItemsObservable delegate,
 * matching entries by id. getItemViewType maps each subtype to a view type, onCreateViewHolder
 * inflates the matching layout and builds its binding by hand, and onBindViewHolder hands the item
 * and the inherited click callback to the holder. An action row shows one section per task type,
 * and each section's click listener reports a rating event with the row position through that
 * callback.
 */
package bridavel.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailedTaskBinding
import app.ui.binding.ProHistoryItemBinding
import app.ui.binding.TextOnlyBinding
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.UiEvent
import app.zendavex.dispatchDiff
import app.zendavex.ListEvent
import androidx.core.content.ContextCompat
import java.time.format.DateTimeFormatter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.calnenex.carsharing.data.api.solveto.SolveToActionType
import pl.calnenex.carsharing.data.api.solveto.SolveToProfileRatingRespose
import pl.calnenex.carsharing.data.common.ProHistoryItem
import pl.express.traficar.R
import views.ViewLookup
import android.view.LayoutInflater

class ProHistoryAdapter : BaseListAdapter<ProHistoryItem>() {

    /**
     * Every assignment, including one with an equal list, goes through ItemsObservable, which
     * dispatches the diff after the new value is stored.
     */
    override var items: List<ProHistoryItem> by ItemsObservable(emptyList(), this)

    /**
     * The when has no else, so the sealed type has only these two subtypes. View type 1 is a month
     * header and 2 is an action row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ProHistoryItem.ProMonths -> {1}
            is ProHistoryItem.ProActions -> {2}
        }
    }

    /**
     * Any view type other than 1 gets the action row layout, so a new type must be handled here
     * before it is returned from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in ProHistoryItem> {
        return when(viewType){
            1 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pro_history_separator, parent, false)
                // The title lookup fails with the resource name of the missing id. The cast of v
                // below throws ClassCastException unless the layout root is a ConstraintLayout.
                val title = ViewLookup.findChildView(R.id.title, v) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.title))
                ProMonthsViewHolder(
                    binding = TextOnlyBinding(v as ConstraintLayout, title)
                )
            }
            else -> {
                // Each requireChild call throws as soon as the first missing id is found, so
                // inflation fails on the first absent view rather than binding a half-built row.
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pro_history, parent, false)
                // Looks up a required child view, failing with the id of the first missing one
                fun requireChild(id: Int): View = ViewLookup.findChildView(id, v)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
                // The result is discarded. The lookup and cast only check that the card exists and
                // is a CardView.
                requireChild(R.id.base_cardview) as CardView
                val cleaningDetails = DetailedTaskBinding.bind(requireChild(R.id.cleaningDetails))
                val expansionButton = requireChild(R.id.expansionButton) as ImageButton
                // Checked for presence and type like the card above, but not passed into the
                // binding.
                requireChild(R.id.fixed_layout) as ConstraintLayout
                val hiddenView = requireChild(R.id.hidden_view) as LinearLayout
                val iconRanking = requireChild(R.id.iconRanking) as ImageView
                val refuelingDetails = DetailedTaskBinding.bind(requireChild(R.id.refuelingDetails))
                val relocationDetails = DetailedTaskBinding.bind(requireChild(R.id.relocationDetails))
                val taskBalance = requireChild(R.id.taskBalance) as TextView
                val taskCar = requireChild(R.id.taskCar) as TextView
                val taskFinishDate = requireChild(R.id.taskFinishDate) as TextView
                val taskOrderNumberTV = requireChild(R.id.taskOrderNumberTV) as TextView
                // The argument order must match the ProHistoryItemBinding constructor: root, then
                // the views in the order they were looked up, without the two checked-only views.
                ProActionsViewHolder(
                    binding  = ProHistoryItemBinding(
                        v as ConstraintLayout,
                        cleaningDetails,
                        expansionButton,
                        hiddenView,
                        iconRanking,
                        refuelingDetails,
                        relocationDetails,
                        taskBalance,
                        taskCar,
                        taskFinishDate,
                        taskOrderNumberTV
                    )
                )
            }
        }
    }

    /**
     * The holder receives the adapter's inherited itemClickListener on every bind, so a listener
     * set later reaches rows only when they are rebound.
     */
    override fun onBindViewHolder(holder: BaseTripViewHolder<in ProHistoryItem>, position: Int) {
        val booking = items[position]
        holder.bind(booking, this.itemClickListener)
    }

    /**
     * Renders a month header whose text combines a month name and the year.
     */
    class ProMonthsViewHolder(val binding: TextOnlyBinding) : BaseTripViewHolder<ProHistoryItem>(binding.root) {

        override fun bind(item: ProHistoryItem, clickListener: ((ListEvent, Int) -> Unit)?) {
            // Subtypes other than ProMonths leave the header unchanged.
            val monthItem = item
            // The check is needed because the holder's bind signature accepts any ProHistoryItem.
            if(monthItem is ProHistoryItem.ProMonths) {
                val month = monthItem.month.month
                val monthNumber = month.value
                // Month numbers map to fixed Polish names, independent of the device locale. For
                // example, month 3 gives "marzec".
                val monthNames = mapOf(
                    1 to "styczeń",
                    2 to "luty",
                    3 to "marzec",
                    4 to "kwiecień",
                    5 to "maj",
                    6 to "czerwiec",
                    7 to "lipiec",
                    8 to "sierpień",
                    9 to "wrzesień",
                    10 to "październik",
                    11 to "listopad",
                    12 to "grudzień"
                )
                // The empty-string fallback applies only when the month number is not one of the
                // map's keys.
                val monthName = monthNames[monthNumber] ?: ""
                val year = monthItem.month.year
                // The formatted string receives two arguments, the month name and then the year,
                // and the resource's placeholders must match that order.
                binding.text.text = binding.root.resources.getString(
                    R.string.pro_consument_history_month_item,
                    monthName,
                    year
                )
            }
        }
    }

    /**
     * Binds one action row: date, car, order number, discount and rating, then the expand control
     * and the task sections. Every visible state is reset on each bind, because holders are
     * recycled.
     */
    class ProActionsViewHolder(val binding: ProHistoryItemBinding) : BaseTripViewHolder<ProHistoryItem>(binding.root) {
        /**
         * Captured at construction, before any bind recolors the text, so rows without a positive
         * rating can get back the layout's original colors.
         */
        private val defaultBalanceColors = binding.taskBalance.textColors
        override fun bind(item: ProHistoryItem, clickListener: ((ListEvent, Int) -> Unit)?) {
            val actionsItem = item
            if(actionsItem is ProHistoryItem.ProActions) {
                binding.run {
                    // Each bind starts collapsed, so a recycled holder does not keep the expanded
                    // state of the row it showed before.
                    hiddenView.visibility = View.GONE
                    val date =
                        actionsItem.date?.format(DateTimeFormatter.ofPattern("dd MMMM HH:mm"))
                    taskFinishDate.text = date
                    taskCar.text = actionsItem.carModel
                    taskOrderNumberTV.text = root.resources.getString(
                        R.string.pro_consument_history_item_car_order_number,
                        actionsItem.carOrderNumber
                    )

                    taskBalance.text = root.resources.getString(
                        R.string.pro_consument_history_item_discount,
                        actionsItem.discountAmount
                    )
                    // Only a POSITIVE rating gets the highlight color. NEUTRAL, NEGATIVE,
                    // WAITING_FOR_RATING and null all restore the captured default.
                    if (actionsItem.prosumerActionRating == SolveToProfileRatingRespose.POSITIVE)
                        taskBalance.setTextColor(root.resources.getColor(R.color.colorCorrectRide))
                    else
                        taskBalance.setTextColor(defaultBalanceColors)


                    // A null rating passes null to setImageDrawable, which clears any icon left
                    // over from a previous row.
                    iconRanking.setImageDrawable(
                        actionsItem.prosumerActionRating?.let {
                            ContextCompat.getDrawable(
                                root.context,
                                ratingIconRes(it)
                            )
                        }
                    )

                    // Only an empty list disables the button. A null list is not equal to true
                    // here, so it takes the else branch and the button stays enabled.
                    if(actionsItem.actions?.isEmpty() == true){
                        expansionButton.isEnabled = false
                    }
                    else {
                        expansionButton.isEnabled = true
                        expansionButton.setOnClickListener(ExpandButtonClickListener(this@ProActionsViewHolder))
                    }

                    // All three sections are hidden first and shown again only for action types
                    // present in the list. If a type appears twice, the later entry overwrites
                    // that section's listener and texts.
                    refuelingDetails.root.visibility = View.GONE
                    cleaningDetails.root.visibility = View.GONE
                    relocationDetails.root.visibility = View.GONE
                    // A null action list leaves all three sections hidden.
                    actionsItem.actions?.let {actionsResponse->

                        actionsResponse.forEach { actionResponse->
                            when(actionResponse.action){
                                // Each section gets a new listener that captures this action and
                                // this bind's callback, so a rebind replaces the stale one.
                                SolveToActionType.FUELING -> {
                                    refuelingDetails.run {
                                        root.visibility = View.VISIBLE
                                        root.setOnClickListener(FuelingClickListener(actionResponse, clickListener, this@ProActionsViewHolder))
                                        icon.setImageDrawable(
                                            ContextCompat.getDrawable(root.context, R.drawable.ic_pro_consument_refuel_with_border))
                                        title.text = root.resources.getString(R.string.pro_management_refueling_action_title)
                                        discount.text= root.resources.getString(R.string.pro_consument_history_item_discount, actionResponse.discountAmount)
                                        // The section's rating icon follows the same rule as the
                                        // row icon: a null rating clears it.
                                        ratingIcon.setImageDrawable(actionResponse.prosumerActionRating?.let {
                                            ContextCompat.getDrawable(
                                                root.context,
                                                ratingIconRes(it)
                                            )
                                        })
                                    }
                                }
                                SolveToActionType.CLEANING ->{
                                    cleaningDetails.run {
                                        root.visibility = View.VISIBLE
                                        root.setOnClickListener(CleaningClickListener(actionResponse, clickListener, this@ProActionsViewHolder))
                                        icon.setImageDrawable(
                                            ContextCompat.getDrawable(root.context, R.drawable.ic_pro_consument_cleaning_with_border))
                                        title.text = root.resources.getString(R.string.pro_management_cleaning_action_title)
                                        discount.text =  root.resources.getString(R.string.pro_consument_history_item_discount, actionResponse.discountAmount)
                                        ratingIcon.setImageDrawable(actionResponse.prosumerActionRating?.let {
                                            ContextCompat.getDrawable(
                                                root.context,
                                                ratingIconRes(it)
                                            )
                                        })
                                    }
                                }
                                SolveToActionType.RELOCATION -> {
                                    relocationDetails.run {
                                        root.visibility = View.VISIBLE
                                        root.setOnClickListener(RelocationClickListener(actionResponse, clickListener, this@ProActionsViewHolder))
                                        icon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_pro_consument_reloaction_with_border))
                                        title.text = root.resources.getString(R.string.pro_management_relocation_action_title)
                                        discount.text =  root.resources.getString(R.string.pro_consument_history_item_discount, actionResponse.discountAmount)
                                        ratingIcon.setImageDrawable(
                                            actionResponse.prosumerActionRating?.let {
                                            ContextCompat.getDrawable(
                                                root.context,
                                                ratingIconRes(it)
                                            )
                                        })
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }

            }
        }

        companion object{
            /**
             * The when is an expression with no else, so adding a rating value fails to compile
             * until it is given an icon here.
             */
            fun ratingIconRes(respose: SolveToProfileRatingRespose): Int = when(respose){
                SolveToProfileRatingRespose.POSITIVE -> R.drawable.ic_program_rating_positive
                SolveToProfileRatingRespose.NEUTRAL -> R.drawable.ic_program_rating_nutral
                SolveToProfileRatingRespose.NEGATIVE -> R.drawable.ic_program_rating_negative
                SolveToProfileRatingRespose.WAITING_FOR_RATING -> R.drawable.ic_pro_waiting
            }
        }
    }
    /**
     * Property delegate that keeps the RecyclerView in step with the items list.
     */
    private class ItemsObservable(
        value: List<ProHistoryItem>,
        private val adapter: ProHistoryAdapter
    ) : ObservableProperty<List<ProHistoryItem>>(value) {

        /**
         * Runs after the new list is stored, so the diff sees both the old and the new list.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<ProHistoryItem>, newValue: List<ProHistoryItem>) {
            adapter.dispatchDiff(oldValue, newValue, ITEM_ID_COMPARATOR)
        }
    }

    companion object {
        /**
         * Items count as the same entry when their ids are equal, for example a month header whose
         * contents change but whose id stays the same.
         */
        private val ITEM_ID_COMPARATOR = { left: ProHistoryItem, right: ProHistoryItem -> left.id == right.id }
    }
}
