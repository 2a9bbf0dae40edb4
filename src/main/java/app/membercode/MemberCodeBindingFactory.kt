/*
 * Builds the member code dialog's binding by finding each required child view by ID and casting it
 * to its expected widget type. A missing child makes the factory throw a NullPointerException that
 * names the resource, so a layout lacking any of these IDs fails at bind time. Only the root, the
 * code button, the exit button, the regulations text and the share button go into the binding. The
 * other lookups only check that those views exist and have the right type.
 */
package app.membercode

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.calnenex.carsharing.databinding.DialogMemberCodeBinding
import pl.express.traficar.R
import androidx.viewbinding.ViewBindings

internal data object MemberCodeBindingFactory : (View) -> DialogMemberCodeBinding {
  public override fun invoke(view: View): DialogMemberCodeBinding {
    // findChildViewById returns null when the view is absent, and the nullable cast lets the elvis
    // throw the named error. A view of another type throws ClassCastException instead.
    val `memberCodeBtn`: Button = ViewBindings.findChildViewById<View>(view, R.id.memberCodeBtn) as Button? ?:
        throw view.missingView(R.id.memberCodeBtn)

    val `memberCodeBtnDescription`: TextView =
        ViewBindings.findChildViewById<View>(view, R.id.memberCodeBtnDescription) as TextView? ?:
        throw view.missingView(R.id.memberCodeBtnDescription)

    val `memberCodeDescriptionTv`: TextView = ViewBindings.findChildViewById<View>(view, R.id.memberCodeDescriptionTv) as TextView?
            ?:
        throw view.missingView(R.id.memberCodeDescriptionTv)

    // The root is cast, not looked up, so the layout's top view must be a ConstraintLayout.
    val `memberCodeConstraintLayout` = view as ConstraintLayout

    val `memberCodeExitIv`: ImageButton = ViewBindings.findChildViewById<View>(view, R.id.memberCodeExitIv) as ImageButton? ?:
        throw view.missingView(R.id.memberCodeExitIv)

    val `memberCodeIv`: ImageView = ViewBindings.findChildViewById<View>(view, R.id.memberCodeIv) as ImageView? ?:
        throw view.missingView(R.id.memberCodeIv)

    val `memberCodeRegulations`: TextView = ViewBindings.findChildViewById<View>(view, R.id.memberCodeRegulations) as TextView? ?:
        throw view.missingView(R.id.memberCodeRegulations)

    val `memberCodeShareBtn`: Button = ViewBindings.findChildViewById<View>(view, R.id.memberCodeShareBtn) as Button? ?:
        throw view.missingView(R.id.memberCodeShareBtn)

    val `memberCodeSubDescriptionTv`: TextView =
        ViewBindings.findChildViewById<View>(view, R.id.memberCodeSubDescriptionTv) as TextView? ?:
        throw view.missingView(R.id.memberCodeSubDescriptionTv)

    val `memberCodeTitleTv`: TextView = ViewBindings.findChildViewById<View>(view, R.id.memberCodeTitleTv) as TextView? ?:
        throw view.missingView(R.id.memberCodeTitleTv)

    // The argument order must match the binding constructor's parameter order.
    return DialogMemberCodeBinding(memberCodeConstraintLayout, memberCodeBtn, memberCodeExitIv,
        memberCodeRegulations, memberCodeShareBtn)
  }

  /**
   * getResourceName gives the full package:type/entry name, and it throws
   * Resources.NotFoundException if the ID is unknown.
   */
  private fun View.missingView(id: Int): NullPointerException {
    val resourceName = resources.getResourceName(id)
    return NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
