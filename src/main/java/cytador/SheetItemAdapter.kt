/*
 * Renders a mixed list of sheet items in a RecyclerView, choosing one of four row layouts per
 * item. getItemViewType maps each item's class to a number, onCreateViewHolder inflates the
 * matching binding for that number, and onBindViewHolder fills it by checking the holder's class
 * and casting the item. Assigning items passes the old and new lists to dispatchDiff. Checkbox
 * rows forward changes to listener through CheckboxListener, so listener must be set before those
 * rows are bound.
 */
package cytador

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CarGroupDetailedPricingBinding
import app.ui.binding.CheckBoxBinding
import app.ui.binding.InteractionSheetInfoBinding
import app.ui.binding.TextPairAltBinding
import app.zendavex.SelectionState
import app.zendavex.dispatchDiff
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem.CarGroupDetailedPricing
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem.Checkbox
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem.Cost
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem.Info
import pl.express.traficar.R
import app.carsharing.support.hide
import app.carsharing.support.loadImage
import app.carsharing.support.show

class SheetItemAdapter<T> : RecyclerView.Adapter<SheetItemViewHolder>() {

    /**
     * While this is null, checkbox rows match no bind branch and keep whatever their views already
     * show.
     */
    var listener: PresenterHost<SelectionState>? = null

    /**
     * Every assignment, even of an equal list, runs ItemsProperty.afterChange with the previous
     * and the new list.
     */
    var items: List<T> by ItemsProperty(emptyList())

    override fun getItemCount(): Int = items.size

    /**
     * Returned numbers must match the cases in onCreateViewHolder; an item of any other class
     * falls back to 1, the Info layout.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is Info -> 1
            is Cost -> 2
            is Checkbox -> 3
            is CarGroupDetailedPricing -> 4
            else -> 1
        }

    /**
     * Branches test the holder's class rather than the item's, so each cast relies on
     * getItemViewType having paired the item with the matching holder.
     */
    override fun onBindViewHolder(holder: SheetItemViewHolder, position: Int) {
        val sheetItem = items[position]
        when {
            holder is InfoViewHolder -> {
                val item = (sheetItem as Info)
                holder.binding.run {
                    // set values
                    titleText.text = item.title
                    // update containers visibilities
                    item.description?.let {
                        // Visibility is set in both outcomes because a recycled holder may carry
                        // the subtitle state of an earlier item; a null description hides it.
                        subtitleText.show()
                        subtitleText.text = it
                    } ?: run {
                        subtitleText.hide()
                    }
                }
            }
            holder is CostViewHolder -> {
                val costItem = (sheetItem as Cost)
                holder.binding.run {
                    secondaryText.text = costItem.costTxt
                    primaryText.text = costItem.cost
                }
            }
            holder is CheckboxViewHolder && listener != null -> {
                val checkBoxItem = (sheetItem as Checkbox)
                holder.binding.run {
                    checkBox.text = checkBoxItem.description

                    // A new CheckboxListener replaces the holder's previous one on each bind, and
                    // it reads the holder's position when the box changes rather than now.
                    val cb = CheckboxListener(listener!!, holder)
                    checkBox.setOnCheckedChangeListener(cb)
                }
            }
            holder is CarGroupViewHolder -> {
                val carGroupItem = (sheetItem as CarGroupDetailedPricing)
                holder.binding.run {
                    radarCarsIv.loadImage(carGroupItem.item.carPicture)
                    carNamesTv.text = carGroupItem.item.carModelNames

                    // A start period that is null, empty or blank, such as "  ", selects the
                    // per-start text with only the price; otherwise the per-time text gets both
                    // price and period.
                    if (!carGroupItem.item.selectedStartPeriod.isNullOrBlank()) {
                        selectedStartingCostTv.text = root.context.getString(
                            R.string.car_info_pln_per_time_detailed,
                            carGroupItem.item.selectedStartPrice,
                            carGroupItem.item.selectedStartPeriod
                        )
                    } else {
                        selectedStartingCostTv.text = root.context.getString(
                            R.string.car_info_pln_per_start_detailed,
                            carGroupItem.item.selectedStartPrice
                        )
                    }
                    selectedDistanceCostTv.text = root.context.getString(
                        R.string.car_info_pln_per_km,
                        carGroupItem.item.selectedKmPrice
                    )

                    // Each branch sets the visibility of all seven parking views, so a recycled
                    // holder shows either the free-parking title alone or the day and night rows,
                    // never a mix.
                    if (carGroupItem.item.selectedFreeParking) {
                        selectedFreeParkingPricingTitleTv.show()
                        dayIcon.hide()
                        nightIcon.hide()
                        parkingDayPricingRangeTv.hide()
                        parkingDayPricingTv.hide()
                        parkingNightPricingRangeTv.hide()
                        parkingNightPricingTv.hide()
                    } else {
                        val parkingDay =
                            carGroupItem.item.selectedDayPrice?.toDouble()?.let {
                                this.root.context.getString(R.string.currency_with_value_precise, it) } ?: run {
                                    this.root.context.getString(R.string.empty_field)
                                }
                        val parkingNight =
                            carGroupItem.item.selectedNightPrice?.toDouble()?.let {
                                this.root.context.getString(R.string.currency_with_value_precise, it) } ?: run {
                                    this.root.context.getString(R.string.empty_field)
                                }
                        selectedFreeParkingPricingTitleTv.hide()
                        dayIcon.show()
                        nightIcon.show()
                        parkingDayPricingRangeTv.show()
                        parkingDayPricingTv.show()
                        parkingDayPricingTv.text = parkingDay
                        parkingNightPricingRangeTv.show()
                        parkingNightPricingTv.show()
                        parkingNightPricingTv.text = parkingNight
                    }
                }
            }
        }
    }

    /**
     * Each layout is inflated without attaching to parent, since RecyclerView adds the row view
     * itself; an unknown type falls back to the Info layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SheetItemViewHolder =
        when (viewType) {
            1 -> {
                InfoViewHolder(
                    InteractionSheetInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            2 -> {
                CostViewHolder(
                    TextPairAltBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            3 -> {
                CheckboxViewHolder(
                    CheckBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            4 -> {
                CarGroupViewHolder(
                    CarGroupDetailedPricingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                InfoViewHolder(
                    InteractionSheetInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }

    /**
     * View holder to [Info].
     */
    class InfoViewHolder(val binding: InteractionSheetInfoBinding) : SheetItemViewHolder(binding.root)

    /**
     * View holder to [Cost].
     */
    class CostViewHolder(val binding: TextPairAltBinding) : SheetItemViewHolder(binding.root)

    /**
     * View holder to [Checkbox].
     */
    class CheckboxViewHolder(val binding: CheckBoxBinding) : SheetItemViewHolder(binding.root)

    /**
     * Holds the binding for CarGroupDetailedPricing rows, created for view type 4.
     */
    class CarGroupViewHolder(val binding: CarGroupDetailedPricingBinding) : SheetItemViewHolder(binding.root)

    private inner class ItemsProperty(initial: List<T>) : ObservableProperty<List<T>>(initial) {

        /**
         * The lambda given to dispatchDiff compares items only by hashCode, so two items with
         * equal hashes compare as equal here.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<T>, newValue: List<T>) {
            this@SheetItemAdapter.dispatchDiff(oldValue, newValue) { o, n ->
                o.hashCode() == n.hashCode()
            }
        }
    }
}
