package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Menu button that is given the drawer layout it toggles; [gravity] is the drawer edge it opens,
 * the start edge unless set otherwise.
 */
class DrawerButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private var drawer: DrawerLayout? = null

    val drawerLayout: DrawerLayout?
        get() = drawer

    var gravity: Int = GravityCompat.START

    fun setDrawerLayout(drawerLayout: DrawerLayout) {
        drawer = drawerLayout
    }
}
