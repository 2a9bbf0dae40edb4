/*
 * A LinearLayout that inflates the search address layout as its single child, checks that the
 * layout's required views exist, and fills the text and icon from XML attributes. The order in the
 * constructor matters: binding must be set before setUpAttributes reads binding.addressTv and
 * binding.addressIv.
 */
package pl.calnenex.carsharing.renveNo.module.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.CsbItemSearchAddressBinding
import pl.express.traficar.R
import theme.ThemeAttrs

class SearchDestinationView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val binding: CsbItemSearchAddressBinding

    init {
        // attachToRoot is false, so inflate returns the layout's own root. addView then attaches
        // that root, and bindViews casts it to ConstraintLayout.
        val rootView = LayoutInflater.from(context).inflate(R.layout.csb_item_search_address, this, false)
        addView(rootView)
        binding = bindViews(rootView)
        setUpAttributes(attrs)
    }

    // Every view of the layout has to be present, also those not kept in the binding
    private fun bindViews(rootView: View): CsbItemSearchAddressBinding {
        // id always holds the view looked up last, so the error names the first one that is
        // missing. For example, if directionBg is absent, the message carries the resource name of
        // R.id.directionBg.
        var id = R.id.addressIv
        val addressIv = ViewBindings.findChildViewById<ImageView>(rootView, id)
        if (addressIv != null) {
            id = R.id.addressTv
            val addressTv = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (addressTv != null) {
                id = R.id.directionBg
                if (ViewBindings.findChildViewById<View>(rootView, id) != null) {
                    id = R.id.underlineAddressIv
                    if (ViewBindings.findChildViewById<View>(rootView, id) != null) {
                        return CsbItemSearchAddressBinding(addressIv, addressTv, rootView as ConstraintLayout)
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun setUpAttributes(attrs: AttributeSet) {
        // Index 1 of the styleable is read as a text resource and index 0 as a drawable. recycle
        // releases the TypedArray after both reads.
        context.obtainStyledAttributes(attrs, R.styleable.SearchDestinationView, 0, 0).apply {
            binding.addressTv.text = this@SearchDestinationView.resources.getText(getResourceId(1, 0))
            binding.addressIv.setImageResource(getResourceId(0, 0))
            recycle()
        }
    }
}
