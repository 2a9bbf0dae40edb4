/*
 * A linear layout manager that always refuses vertical scrolling, so a vertical list using it
 * stays fixed in place.
 */
package pl.calnenex.carsharing.ui.registration.verifyAccount

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class VerifyAccountLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean)
    : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
