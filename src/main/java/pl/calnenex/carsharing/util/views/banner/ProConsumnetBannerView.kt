/*
 * A card banner that inflates its layout, sets an HTML-formatted title, and shows service types in
 * a horizontal recycler backed by ProServiceAdapter. Callers fill it through setupServices and
 * setupDescription, set the button action with setButtonListener, and can hide the button through
 * visibleButton.
 */
package pl.calnenex.carsharing.util.views.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerListBinding3
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.express.traficar.R
import app.carsharing.support.format
import app.carsharing.support.makeInvisible
import widgets.ProServiceAdapter
import app.decoration.SpacingItemDecoration as ServiceItemDecoration

class ProConsumnetBannerView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    private val binding: RecyclerListBinding3

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_pro_consument_banner, this, false)
        addView(view)

        binding = RecyclerListBinding3.bind(view)

        with(binding) {
            // reverseLayout is true, so the first service is placed at the end side of the row,
            // and stackFromEnd anchors the list to that end.
            val linearLayoutManager = LinearLayoutManager(services.context, LinearLayoutManager.HORIZONTAL, true).apply {
                stackFromEnd = true
            }
            services.layoutManager = linearLayoutManager
            services.adapter = ProServiceAdapter()
            services.addItemDecoration(ServiceItemDecoration())
            // The lambda reads onButtonClick at click time, so a listener set later with
            // setButtonListener is the one that runs.
            button.setOnClickListener { onButtonClick() }
            title.text = HtmlCompat.fromHtml(resources.getString(R.string.pro_header_title_banner), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Defaults to a no-op, so clicks before setButtonListener do nothing.
     */
    var onButtonClick: () -> Unit = {}

    fun setButtonListener(listener: () -> Unit) {
        onButtonClick = listener
    }

    /**
     * Passes a copy of the list, and does nothing if the adapter is not a ProServiceAdapter.
     */
    fun setupServices(services: List<SolveToServiceType>) {
        (binding.services.adapter as? ProServiceAdapter)?.setItems(services.toList())
    }

    fun setupDescription(discount: Double?) {
        // A null discount fills the string's argument with the literal 0; otherwise the value goes
        // through format() first.
        binding.subtitle.text = HtmlCompat.fromHtml(resources.getString(R.string.pre_header_subtitle, discount?.format() ?: "0"), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The initializer does not run the setter, so the button keeps its inflated visibility until
     * this property is assigned.
     */
    var visibleButton: Boolean = true
        set(value) {
            field = value
            if (value) {
                binding.button.visibility = View.VISIBLE
            } else {
                binding.button.makeInvisible()
            }
        }
}
