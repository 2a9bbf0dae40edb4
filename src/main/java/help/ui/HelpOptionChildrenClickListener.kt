package help.ui

import android.view.View
import app.zendavex.IncludedProgressBinding
import pl.calnenex.carsharing.data.api.customerService.HelpOption

class HelpOptionChildrenClickListener(
    val callback: ((IncludedProgressBinding, Int) -> Unit)?,
    val children: List<HelpOption>,
    val name: String,
    val viewHolder: HelpListAdapter.HelpOptionViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Forwards the sub-options together with the parent option's name and the holder's current
        // position.
        callback?.invoke(IncludedProgressBinding.Children(children, name), viewHolder.bindingAdapterPosition)
    }
}
