/*
 * Builds a TermsBinding from an inflated root view by looking up seven required children in a
 * fixed order and casting each one to its widget type. Each lookup goes through
 * ViewFinder.findChildViewById, and a null result ends the nested chain. The id variable is
 * updated just before each lookup, so after any failure it holds the id of the view that was
 * missing. A binding is built only when all seven children are found; otherwise a
 * NullPointerException names the missing view's resource.
 */
package bottomsheet

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import views.ViewFinder
import app.ui.binding.TermsBinding
import pl.express.traficar.R

/**
 * Implements the function type (View) -> TermsBinding, so the object itself can be passed as the
 * factory, as the fragment does with viewBinding.
 */
internal object BottomSheetInfoBindingFactory : (View) -> TermsBinding {

    override fun invoke(view: View): TermsBinding {
        // id of the view that is checked last, reported when it is missing
        var id = R.id.bottomSheetInfoBS
        // The nullable cast only covers a missing view; a view of another type with this id throws
        // ClassCastException instead of the missing-view error.
        val containerLayout = ViewFinder.findChildViewById(R.id.bottomSheetInfoBS, view) as ConstraintLayout?
        if (containerLayout != null) {
            id = R.id.bottomSheetInfoCarIv
            val imageView = ViewFinder.findChildViewById(R.id.bottomSheetInfoCarIv, view) as ImageView?
            if (imageView != null) {
                id = R.id.bottomSheetInfoContinueBtn
                val actionButton = ViewFinder.findChildViewById(R.id.bottomSheetInfoContinueBtn, view) as Button?
                if (actionButton != null) {
                    id = R.id.bottomSheetInfoDescriptionTv
                    val descriptionTv =
                        ViewFinder.findChildViewById(R.id.bottomSheetInfoDescriptionTv, view) as TextView?
                    if (descriptionTv != null) {
                        id = R.id.bottomSheetInfoLabelTv
                        val titleTv = ViewFinder.findChildViewById(R.id.bottomSheetInfoLabelTv, view) as TextView?
                        if (titleTv != null) {
                            id = R.id.bottomSheetInfoNotShowAgainCb
                            val acceptCheckBox =
                                ViewFinder.findChildViewById(R.id.bottomSheetInfoNotShowAgainCb, view) as CheckBox?
                            if (acceptCheckBox != null) {
                                id = R.id.bottomSheetInfoSubLabelTv
                                val linkTv =
                                    ViewFinder.findChildViewById(R.id.bottomSheetInfoSubLabelTv, view) as TextView?
                                if (linkTv != null) {
                                    // Arguments follow the constructor's positional order, not the
                                    // lookup order: linkTv comes before acceptCheckBox and titleTv
                                    // comes last. Three of them are TextViews, so a reordering
                                    // would still compile but swap texts. Casting the root to
                                    // CoordinatorLayout throws if the layout's root is another
                                    // type.
                                    return TermsBinding(
                                        view as CoordinatorLayout,
                                        containerLayout,
                                        imageView,
                                        actionButton,
                                        descriptionTv,
                                        linkTv,
                                        acceptCheckBox,
                                        titleTv,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the image view is missing, id is still bottomSheetInfoCarIv and its
        // resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
