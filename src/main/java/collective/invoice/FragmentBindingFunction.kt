/*
 * Function object handed to viewBinding that binds a root view to ComposeViewBinding2.
 */
package collective.invoice

import android.view.View
import app.ui.binding.ComposeViewBinding2

object FragmentBindingFunction : (View) -> ComposeViewBinding2 {
    override fun invoke(view: View): ComposeViewBinding2 {
        return ComposeViewBinding2.bind(view)
    }
}
