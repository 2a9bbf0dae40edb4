/*
 * Builds a FragmentPinGenerateBinding from an inflated root view by looking up each required child
 * by id in a fixed order, and fails on the first one that is absent. Only the edit field, grey
 * button, info layout and info text are handed to the binding. The divider, the image and the two
 * 2FA text views are checked for presence but not kept.
 */
package refuel.pin

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import pl.calnenex.carsharing.databinding.FragmentPinGenerateBinding
import pl.express.traficar.R

object PinGenerateBinder : Function1<View, FragmentPinGenerateBinding> {

  override fun invoke(p: View): FragmentPinGenerateBinding {
    // Holds the id of the view being looked up, reported if it is missing
    var i = R.id.divider
    if (ViewBindings.findChildViewById<View>(p, R.id.divider) != null) {
      i = R.id.editTextNumber
      val editTextNumber = ViewBindings.findChildViewById<EditText>(p, R.id.editTextNumber)
      if (editTextNumber != null) {
        i = R.id.greyButton
        val greyButton = ViewBindings.findChildViewById<Button>(p, R.id.greyButton)
        if (greyButton != null) {
          i = R.id.imageView2
          if (ViewBindings.findChildViewById<ImageView>(p, R.id.imageView2) != null) {
            i = R.id.infoLayout
            val infoLayout = ViewBindings.findChildViewById<ConstraintLayout>(p, R.id.infoLayout)
            if (infoLayout != null) {
              i = R.id.infoText
              val infoText = ViewBindings.findChildViewById<TextView>(p, R.id.infoText)
              if (infoText != null) {
                i = R.id.security2FASubtitle
                if (ViewBindings.findChildViewById<TextView>(p, R.id.security2FASubtitle) != null) {
                  i = R.id.security2FATitle
                  if (ViewBindings.findChildViewById<TextView>(p, R.id.security2FATitle) != null) {
                    // The root itself must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException before the binding is built.
                    return FragmentPinGenerateBinding(p as ConstraintLayout,  editTextNumber,  
                    greyButton,  infoLayout,  infoText)
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. At that point i still holds that view's id, so the
    // message names the first missing view, for example infoText when every earlier view was
    // found.
    throw NullPointerException(
            "Missing required view with ID: ".plus(p.resources.getResourceName(
                    i)))
  }
}
