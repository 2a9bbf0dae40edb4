package app.zendavex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import pl.calnenex.carsharing.data.api.reportIssue.FaultTypeData

/**
 * Spinner adapter of the report-an-issue form: one row per fault type showing its name. An item is
 * the fault type's id, which the form stores as the selected type.
 */
class TextureViewImpl : BaseAdapter() {

    var faultTypes: List<FaultTypeData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = faultTypes.size

    override fun getItem(position: Int): Any = faultTypes[position].id

    override fun getItemId(position: Int): Long = faultTypes[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindRow(android.R.layout.simple_spinner_item, position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindRow(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent)

    private fun bindRow(layout: Int, position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
        (row as TextView).text = faultTypes[position].name.orEmpty()
        return row
    }
}
