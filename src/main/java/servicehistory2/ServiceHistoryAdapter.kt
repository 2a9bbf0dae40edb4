/*
 * Shows a list of service history entries that mixes month headers with service records. The
 * adapter picks a view type from each entry's subtype, inflates the matching binding and hands the
 * entry to that holder. Each holder ignores entries of the other subtype. Assigning `items` goes
 * through a delegate that compares the old and new lists by id and dispatches the changes, so
 * callers only ever replace the whole list. Record rows redraw all five rating stars on every
 * bind, because holders are reused.
 */
package servicehistory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemServiceHistoryBinding
import app.ui.binding.HistoryItemTitleBinding
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.zendavex.dispatchDiff
import java.time.format.DateTimeFormatter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.calnenex.carsharing.data.main.ServiceHistoryItem
import pl.express.traficar.R
import app.carsharing.support.setTintedImage

class ServiceHistoryAdapter : BaseListAdapter<ServiceHistoryItem>() {

    /**
     * Every assignment stores the new list first and then runs ItemsDelegate.afterChange with both
     * lists, so the adapter is notified without any separate call.
     */
    override var items: List<ServiceHistoryItem> by ItemsDelegate(listOf(), this)

    override fun getItemCount() = items.size

    /**
     * Used as an expression, this when must cover every subtype, so Title and Item are the only
     * kinds of entry it can receive.
     */
    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is ServiceHistoryItem.Title -> VIEW_TYPE_TITLE
            is ServiceHistoryItem.Item -> VIEW_TYPE_ITEM
        }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in ServiceHistoryItem>, position: Int) {
        // The adapter's shared click listener is cast to the function type the holders accept and
        // passed with the entry at this position.
        holder.bind(items[position], itemClickListener as ((ListEvent, Int) -> Unit)?)
    }

    /**
     * Any view type other than VIEW_TYPE_TITLE gets a record holder. The binding is inflated with
     * attachToParent false because the list adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in ServiceHistoryItem> =
        if (viewType == VIEW_TYPE_TITLE) {
            TitleViewHolder(
                HistoryItemTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false)
            )
        } else ItemViewHolder(
            ItemServiceHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    // Notifies the adapter of list changes, matching entries by id.
    private class ItemsDelegate(
        initialValue: List<ServiceHistoryItem>,
        private val adapter: ServiceHistoryAdapter
    ) : ObservableProperty<List<ServiceHistoryItem>>(initialValue) {

        // The old and new lists go to dispatchDiff together with the id comparator, so an entry
        // that keeps its id is treated as the same row even when other fields change.
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<ServiceHistoryItem>,
            newValue: List<ServiceHistoryItem>
        ) {
            adapter.dispatchDiff(oldValue, newValue, ItemIdComparator.instance)
        }
    }

    private object ItemIdComparator {
        /**
         * Two entries match when their ids are equal, whatever their subtype or contents.
         */
        val instance: (ServiceHistoryItem, ServiceHistoryItem) -> Boolean = { o, n ->
            o.id == n.id
        }
    }

    companion object {

        /**
         * getItemViewType returns these values and onCreateViewHolder branches on them, so the two
         * must stay in step.
         */
        const val VIEW_TYPE_ITEM = 2
        const val VIEW_TYPE_TITLE = 1
    }

    class ItemViewHolder(private val binding: ItemServiceHistoryBinding) : BaseTripViewHolder<ServiceHistoryItem>(binding.root) {

        override fun bind(item: ServiceHistoryItem, editModeListener: ((ListEvent, Int) -> Unit)?) {
            // If a Title reaches this holder, nothing is bound and the row keeps whatever it
            // showed before.
            if(item is ServiceHistoryItem.Item){
                // All five stars are first reset to empty black. A reused holder would otherwise
                // keep the filled stars from its previous entry, because each rating branch below
                // only fills stars and never clears them.
                binding.historyRatingStarOne.setTintedImage(
                    R.drawable.ic_empty_star_history,
                    R.color.colorBlack)
                binding.historyRatingStarTwo.setTintedImage(
                    R.drawable.ic_empty_star_history,
                    R.color.colorBlack)
                binding.historyRatingStarThree.setTintedImage(
                    R.drawable.ic_empty_star_history,
                    R.color.colorBlack)
                binding.historyRatingStarFour.setTintedImage(
                    R.drawable.ic_empty_star_history,
                    R.color.colorBlack)
                binding.historyRatingStarFive.setTintedImage(
                    R.drawable.ic_empty_star_history,
                    R.color.colorBlack)

                // serviceCount both selects the plural form and fills the placeholder. For
                // example, 1 and 3 can pick different wordings.
                binding.serviceCounter.text = itemView.context.resources.getQuantityString(
                    R.plurals.car_maintenance_services_counter, item.serviceCount, item.serviceCount )

                // A null endDate shows empty text. The month name is written in the device's
                // default locale, because ofPattern without a locale uses it.
                binding.historyDateValue.text =
                    item.endDate?.format(DateTimeFormatter.ofPattern("dd MMMM HH:mm")) ?: ""
                binding.historyPriceValue.text = item.totalDiscount

                // The eco rating fills one to five stars, coloured by its band.
                when {
                    // Ratings below 2.0 fill one star in the poor colour. [2,3) fills two and
                    // [3,4) fills three in the medium colour. [4,5) fills four and exactly 5.0
                    // fills five in the good colour. For example, 3.7 gives three medium stars. A
                    // rating above 5.0, or one between 4.x and 5.0 that is not below 5.0, matches
                    // no branch and leaves all stars empty.
                    item.reservationEcoRating < 2.0 -> {
                        binding.historyRatingStarOne.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorWrongRide)
                    }
                    item.reservationEcoRating >= 2.0 && item.reservationEcoRating < 3.0 -> {
                        binding.historyRatingStarOne.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorMediumRide)
                        binding.historyRatingStarTwo.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorMediumRide)
                    }
                    item.reservationEcoRating >= 3.0 && item.reservationEcoRating < 4.0 -> {
                        binding.historyRatingStarOne.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorMediumRide)
                        binding.historyRatingStarTwo.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorMediumRide)
                        binding.historyRatingStarThree.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorMediumRide)
                    }
                    item.reservationEcoRating >= 4.0 && item.reservationEcoRating < 5.0 -> {
                        binding.historyRatingStarOne.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorCorrectRide)
                        binding.historyRatingStarTwo.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorCorrectRide)
                        binding.historyRatingStarThree.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorCorrectRide)
                        binding.historyRatingStarFour.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorCorrectRide)
                    }
                    // This is an exact equality check, so only a rating of precisely 5.0 fills the
                    // fifth star.
                    item.reservationEcoRating == 5.0 -> {
                        binding.historyRatingStarOne.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorCorrectRide)
                        binding.historyRatingStarTwo.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorCorrectRide)
                        binding.historyRatingStarThree.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorCorrectRide)
                        binding.historyRatingStarFour.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorCorrectRide)
                        binding.historyRatingStarFive.setTintedImage(
                            R.drawable.ic_star_history,
                            R.color.colorCorrectRide)
                    }
                }

            }
        }
    }

    class TitleViewHolder(private val binding: HistoryItemTitleBinding) : BaseTripViewHolder<ServiceHistoryItem>(binding.root) {

        override fun bind(item: ServiceHistoryItem, editModeListener: ((ListEvent, Int) -> Unit)?) {
            // Only Title entries set the header text. The text is the entry's month string, shown
            // as stored.
            if( item is ServiceHistoryItem.Title ){
                binding.titleText.text = item.month
            }
        }
    }
}
