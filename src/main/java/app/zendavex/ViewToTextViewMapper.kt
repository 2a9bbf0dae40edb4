/*
 * Function object that casts a view to TextView, throwing ClassCastException otherwise.
 */
package app.zendavex

import android.view.View
import android.widget.TextView

object ViewToTextViewMapper : (View) -> @JvmSuppressWildcards TextView{

    override fun invoke(view: View) = view as TextView
}
