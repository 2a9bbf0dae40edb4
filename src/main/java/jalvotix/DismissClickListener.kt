package jalvotix

import android.view.View

/**
 * Click listener used for dismissing the dialog
 */
class DismissClickListener(private val owner: RefuelingUnavailableDialog) :
        View.OnClickListener {

    /**
     * Closes the owning dialog whichever view was clicked.
     */
    override fun onClick(view: View) = owner.dismiss()

}
