/*
 * Builds the search screen's binding by looking up each required child view by ID and failing fast
 * when one is absent. The root must be a ConstraintLayout holding the address list, a scroll view,
 * the toolbar, the home and work destination views and the two-field search item, whose own
 * children are looked up inside it. Any missing view raises a NullPointerException naming its
 * resource.
 */
package searchdestination

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import databinding.SearchDestinationBinding
import databinding.SearchDestinationItemBinding
import databinding.ToolbarBinding
import pl.calnenex.carsharing.renveNo.module.ui.view.SearchDestinationView
import pl.express.traficar.R
import androidx.viewbinding.ViewBindings

/**
 * Exposed as a plain View-to-binding function so it can be passed to the fragment's viewBinding
 * delegate.
 */
object BindingFactory : (View) -> SearchDestinationBinding {

    override fun invoke(view: View) = bind(view)

    private fun bind(view: View): SearchDestinationBinding {
        val addressList = view.find<RecyclerView>(R.id.addressList) ?: throw view.missingId(R.id.addressList)
        // The scroll view, like the search item's three icons below, is only checked for presence
        // and is not kept in the binding.
        view.find<NestedScrollView>(R.id.resultsSv) ?: throw view.missingId(R.id.resultsSv)
        // The toolbar is bound through ToolbarBinding.bind so its own children are reachable as
        // fields.
        val toolbar = view.find<View>(R.id.toolbar)?.let(ToolbarBinding::bind) ?: throw view.missingId(R.id.toolbar)
        val xHomeAddressDv = view.find<SearchDestinationView>(R.id.xHomeAddressDv) ?: throw view.missingId(R.id.xHomeAddressDv)
        // Lookups in this block run on the search item layout, so these IDs are resolved in its
        // subtree rather than from the root.
        val xSearchDestinationItem = view.find<ConstraintLayout>(R.id.xSearchDestinationItem)?.let {
            it.find<ImageView>(R.id.destinationLocationIv) ?: throw it.missingId(R.id.destinationLocationIv)
            it.find<View>(R.id.lineIv) ?: throw it.missingId(R.id.lineIv)
            it.find<ImageView>(R.id.userLocationIv) ?: throw it.missingId(R.id.userLocationIv)
            val xDestinationLocationTv = it.find<EditText>(R.id.xDestinationLocationTv) ?: throw it.missingId(R.id.xDestinationLocationTv)
            val xUserLocationTv = it.find<EditText>(R.id.xUserLocationTv) ?: throw it.missingId(R.id.xUserLocationTv)
            SearchDestinationItemBinding(
                it,
                xDestinationLocationTv,
                xUserLocationTv,
            )
        } ?: throw view.missingId(R.id.xSearchDestinationItem)

        val xWorkAddressDv = view.find<SearchDestinationView>(R.id.xWorkAddressDv) ?: throw view.missingId(R.id.xWorkAddressDv)
        // Casting the root throws ClassCastException if the layout's root view is not a
        // ConstraintLayout.
        return SearchDestinationBinding(
            view as ConstraintLayout,
            addressList,
            toolbar,
            xHomeAddressDv,
            xSearchDestinationItem,
            xWorkAddressDv,
        )
    }

    /**
     * findChildViewById returns null when the ID is absent, which the callers turn into missingId
     * errors; the cast to T is unchecked, so a view of the wrong type is not caught inside find.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.find(id: Int): T? = ViewBindings.findChildViewById<View>(this, id) as T?

    private fun View.missingId(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
