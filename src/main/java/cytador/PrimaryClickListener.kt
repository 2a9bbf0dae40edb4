/*
 * Routes every click on its view to the fragment's onLeftClick, ignoring which view was clicked.
 */
package cytador

import android.view.View

class PrimaryClickListener(private val owner: InteractionSheetFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.onLeftClick()
    }
}
