/*
 * Routes a click by kind: 0 calls ProInfoFragment.onPrimaryClicked, any other value dismisses a
 * RefuelingPinDialog; a mismatched fragment makes the cast throw.
 */
package app.proinfo

import android.view.View
import androidx.fragment.app.Fragment
import app.refueling.RefuelingPinDialog

class FragmentClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (fragment as ProInfoFragment).onPrimaryClicked()
            else -> (fragment as RefuelingPinDialog).dismiss()
        }
    }
}
