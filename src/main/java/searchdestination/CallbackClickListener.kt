/*
 * Runs the fragment's close callback on click, and does nothing while no callback is set.
 */
package searchdestination

import android.view.View

class CallbackClickListener(
        private val fragment: SearchDestinationFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.callback?.invoke()
    }
}
