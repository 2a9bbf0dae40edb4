/*
 * RecyclerView adapter that shows each RefuelingTutorialItem as one page with an image and a text,
 * both taken from resource IDs on the item. onCreateViewHolder inflates ItemTutorialBinding with
 * attach false, because RecyclerView adds the view itself. onBindViewHolder hands the item at that
 * position to the holder's bind with a null listener, so the holder raises no list events.
 */
package refueling.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.common.RefuelingTutorialItem
import pl.calnenex.carsharing.databinding.ItemTutorialBinding

class RefuelingTutorialAdapter : BaseListAdapter<RefuelingTutorialItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RefuelingTutorialViewHolder(
            ItemTutorialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class RefuelingTutorialViewHolder(itemBinding: ItemTutorialBinding) :
        BaseTripViewHolder<RefuelingTutorialItem>(itemBinding.root) {
        val binding = itemBinding

        override fun bind(value: RefuelingTutorialItem, listener: ((ListEvent, Int) -> Unit)?) {
            (value as RefuelingTutorialItem).let { tutorialItem ->
                binding.apply {
                    // imageId and textId are resource IDs, and the text is resolved through the
                    // root view's context.
                    tutorialIv.setImageResource(tutorialItem.imageId)
                    tutorialTv.text = root.context.getString(tutorialItem.textId)
                }

            }
        }
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in RefuelingTutorialItem>, position: Int) {
        holder.bind(items[position], null)
    }
}
