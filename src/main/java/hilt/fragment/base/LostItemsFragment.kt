/*
 * Shows the lost items screen: when the view is ready, it sets the activity toolbar title and
 * makes the button dial the helpline number from string resources.
 */
package hilt.fragment.base

import app.maintenance.BaseActivity
import app.maintenance.viewBinding
import app.carsharing.support.dialPhone
import pl.express.traficar.R

class LostItemsFragment : BaseHiltFragment() {

    private val binding by viewBinding(LostItemsBindingFactory)

    override fun releaseResources() {}

    override fun getLayoutResId(): Int = R.layout.fragment_lost_items

    override fun onViewReady() {
        (activity as BaseActivity).setToolbarTitle(getString(R.string.customer_service_lost_items))
        with(binding) {
            button.setOnClickListener {
                requireActivity().dialPhone(getString(R.string.helpline_number))
            }
        }
    }

    override fun onStopCleanup() {
        // no-op
    }

    companion object
}
