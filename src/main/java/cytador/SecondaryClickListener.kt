/*
 * Routes every click on its view to the fragment's onRightClick, ignoring which view was clicked.
 */
package cytador

import android.view.View

class SecondaryClickListener(private val owner: InteractionSheetFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.onRightClick()
    }
}
