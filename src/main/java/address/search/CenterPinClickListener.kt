/*
 * Handles a click on the pin control by switching the owner's presenter view to map mode and
 * placing the pin from the sheet's measured sizes. The presenter is reached through the owner
 * fragment and must be a HotSpotPresenter for the cast to succeed. The pin click is logged to
 * analytics last.
 */
package address.search

import android.view.View
import app.ui.binding.SearchListBinding

class CenterPinClickListener(
    val owner: SearchAddressFragment,
    val sheetBinding: SearchListBinding
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        with(owner) {
            val pickListener = presenter
            val binding = sheetBinding
            val dragHandleHeight = binding.toolbarLayout.dragHandle.height
            val rootHeight = binding.root.height
            val rootWidth = binding.root.width
            val imageViewHeight = binding.imageView.height
            val linearLayoutHeight = binding.linearLayout.height
            val searchPresenter = pickListener as HotSpotPresenter
            // Closes the keyboard before the map mode is shown.
            searchPresenter.view?.resetView()
            searchPresenter.view?.showMapMode()
            // Integer arithmetic in pixels, converted to the pin offset afterwards
            val pinX = (rootWidth / 2).toFloat()
            // Example: root 1000 high, drag handle 40, linear layout 200 and image 60 give (1000 -
            // 40 + 200) / 2 - 60 = 520; an odd sum is truncated by the division.
            val pinY =
                ((rootHeight - dragHandleHeight + linearLayoutHeight) / 2 - imageViewHeight).toFloat()
            searchPresenter.view?.setPinOffset(pinX, pinY)
            searchPresenter.analyticsManager.logPinOnMapClicked()
        }
    }

}
