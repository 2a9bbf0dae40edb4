/*
 * Shows a premium car's eligibility sheet. On view ready the fragment registers itself with the
 * presenter as view and router, then reads a SuperCarCondition and a DisplayableCar from its
 * arguments. From these it fills the requirement icons and values and the car's title and image.
 * Whether reservation is allowed decides which of two action buttons is visible. The enabled
 * button collapses the sheet and dispatches the car; the blocked one collapses it and dispatches
 * MainAction.Loading. PremiumCarInfoBinder builds the view binding and fails on the first missing
 * view.
 */
package selralix

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import app.carsharing.support.hide
import app.carsharing.support.show
import app.format.BottomSheetSetup
import app.maintenance.NavigationRouter
import app.maintenance.fragmentBinding
import app.ui.binding.PremiumCarInfoBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import app.carsharing.support.loadImageInto
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.car.SuperCarCondition
import pl.calnenex.carsharing.ui.main.MainAction
import pl.express.traficar.R
import javax.inject.Inject

class PremiumCarInfoFragment : BaseCarSheet(), PremiumCarView, NavigationRouter {

    @Inject
    lateinit var presenter: PremiumCarPresenter

    /**
     * Filled only from DISPLAYABLE_CAR_ARGUMENT. While it is null, the title, regulations text,
     * image and openCarDetails are skipped.
     */
    private var car: DisplayableCar? = null

    override fun getLayoutResId(): Int = R.layout.fragment_premium_car_info

    /**
     * PremiumCarInfoBinder turns the fragment's view into this binding.
     */
    private val binding by fragmentBinding(PremiumCarInfoBinder)

    override fun onViewReady() {
        // The presenter gets its view and router before the arguments are read, because the
        // condition handling below calls through presenter.view.
        presenter.bindView(this)
        presenter.setRouter(this)
        openSheet()
        bottomSheetBehavior = BottomSheetSetup.setupBottomSheet(binding.layout)
        // The sheet stays fixed in place and cannot be dragged by the user.
        bottomSheetBehavior.setDraggable(false)
        setupBottomSheetView(binding.layout)
        // Without a SuperCarCondition argument, the icons, button visibility and requirement texts
        // are not set at all.
        arguments?.let { bundle ->
            bundle.getParcelable<SuperCarCondition?>(PREMIUM_CAR_ARGUMENT)?.let { condition ->
                presenter.kmRequirementMet = condition.requiredKm <= condition.userKm
                // Both checks pass on equality, e.g. requiredTalsaLor 4.0 and userTalsaLor 4.0
                // show the passed icon.
                val ecoScoreMet = condition.requiredTalsaLor <= condition.userTalsaLor
                // kmRequirementMet, set above and kept on the presenter, uses the same inclusive
                // comparison. For example, requiredKm 150 with userKm 149.9 gives false and shows
                // the blocked icon.
                val iconRes = if (presenter.kmRequirementMet) R.drawable.ic_premium_car_passed else R.drawable.ic_premium_car_blocked
                val ecoIconRes = if (ecoScoreMet) R.drawable.ic_premium_car_passed else R.drawable.ic_premium_car_blocked
                presenter.view?.setRequirementIcons(iconRes, ecoIconRes)
                // Exactly one of the two action buttons ends up visible.
                if (condition.reservationAllowed) {
                    presenter.view?.showReservationButton()
                } else {
                    presenter.view?.hideReservationButton()
                }
                // Arguments go score first, then km, matching the parameter order of
                // showRequirements.
                presenter.view?.showRequirements(condition.requiredTalsaLor, condition.requiredKm, condition.userTalsaLor, condition.userKm)
            }
        }

        // This is read independently of the condition, so the car's title and image can show even
        // when no condition was passed.
        arguments?.getParcelable<DisplayableCar?>(DISPLAYABLE_CAR_ARGUMENT)?.let {
            car = it
        }
        car?.let { displayableCar ->
            binding.selraLixTitleTv.text = displayableCar.modelShortName
            binding.selraLixRegulationsTv.text = getString(R.string.premium_car_program_regulations, displayableCar.modelShortName)
            // The image URL may be null through carModelImageUrls?; ic_no_image is passed
            // alongside it.
            Glide.with(this).loadImageInto(displayableCar.carModelImageUrls?.carInfo, R.drawable.ic_no_image, binding.selraLixIv)
        }
        binding.regulationsButton.run {
            // This runs after showRequirements inside the arguments block, so the HTML-parsed text
            // replaces the underlined text set there. LinkMovementMethod makes links in it
            // clickable.
            text = HtmlCompat.fromHtml(getString(R.string.premium_car_program_regulations_button), HtmlCompat.FROM_HTML_MODE_LEGACY)
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Action code 0 makes ActionClickListener collapse the sheet and call openCarDetails.
        binding.premiumActionButton.setOnClickListener(ActionClickListener(this, 0))
        binding.premiumActionButtonBlocked.setOnClickListener(ReservationBlockedClickListener(this))
    }

    /**
     * The presenter is released before the sheet collapses.
     */
    override fun releaseResources() {
        presenter.release()
        collapse()
    }

    override fun openCarDetails() {
        car?.let {
            // Sends a single-car list with the flag true; nothing is dispatched when car is null.
            dispatch(MainAction.CarsFound(listOf(it), true))
        }
    }

    override fun showReservationButton() {
        binding.premiumActionButton.show()
        binding.premiumActionButtonBlocked.hide()
    }

    override fun hideReservationButton() {
        binding.premiumActionButton.hide()
        binding.premiumActionButtonBlocked.show()
    }

    override fun setRequirementIcons(@DrawableRes kmRequirementsIcon: Int, @DrawableRes scoreRequirementsIcon: Int) {
        binding.selraLixDistanceRequirementsIv.setImageResource(kmRequirementsIcon)
        binding.selraLixScoreRequirementsIv.setImageResource(scoreRequirementsIcon)
    }

    override fun showRequirements(scoreRequirements: Double, kmRequirements: Double, userScore: Double, userKm: Double) {
        // Underlines the whole regulations label, from index 0 to its length.
        binding.regulationsButton.text = SpannableString(getString(R.string.premium_car_program_regulations_button)).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        // Kilometre values are truncated with toInt, so 149.9 shows as 149. Scores keep Double
        // formatting, so 4.0 shows as 4.0.
        binding.totalDistanceTravelledTv.text = getString(R.string.premium_car_program_requirements_distance_description, kmRequirements.toInt().toString())
        binding.actualKmRequirementsTv.text = userKm.toInt().toString()
        binding.totalScoreTv.text = getString(R.string.premium_car_program_requirements_score_description, scoreRequirements.toString())
        binding.actualScoreRequirementsTv.text = userScore.toString()
    }

    override fun openRegulations() {
        // Reached from the blocked button through ReservationBlockedClickListener, after the sheet
        // has collapsed.
        dispatch(MainAction.Loading)
    }

    companion object {
        /**
         * Keys under which callers must put the parcelables that onViewReady reads; if either is
         * missing, its block is skipped.
         */
        const val PREMIUM_CAR_ARGUMENT = "PREMIUM_CAR_ARGUMENT"
        const val DISPLAYABLE_CAR_ARGUMENT = "DISPLAYABLE_CAR_ARGUMENT"
    }
}

// Binds fragment_premium_car_info; the id of the first missing view is reported in the exception.
private object PremiumCarInfoBinder : (View) -> PremiumCarInfoBinding {
    /**
     * id always holds the view being looked up. When a lookup returns null, return@bind leaves the
     * run block, and the throw below names that view's resource.
     */
    override fun invoke(view: View): PremiumCarInfoBinding {
        var id = R.id.actualKmRequirementsTv
        run bind@{
            val actualKmRequirementsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.actualScoreRequirementsTv
            val actualScoreRequirementsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.background
            // Views whose result isn't kept are still required, so their absence also fails the
            // binding.
            ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@bind
            id = R.id.kmRequirementsTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = com.appsflyer.R.id.layout
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.premiumActionButton
            val premiumActionButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@bind
            id = R.id.premiumActionButtonBlocked
            val premiumActionButtonBlocked = ViewBindings.findChildViewById<Button>(view, id) ?: return@bind
            id = R.id.selraLixDistanceRequirementsBg
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.selraLixDistanceRequirementsIv
            val selraLixDistanceRequirementsIv = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.selraLixIv
            val selraLixIv = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.selraLixProgramDescriptionTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.selraLixProgramTitleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.selraLixRegulationsTv
            val selraLixRegulationsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.selraLixRequirementsTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.selraLixScoreRequirementsBg
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.selraLixScoreRequirementsIv
            val selraLixScoreRequirementsIv = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.selraLixSubTitleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.selraLixTitleTv
            val selraLixTitleTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.regulationsButton
            val regulationsButton = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.scoreRequirementsIv
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.totalDistanceTravelledTv
            val totalDistanceTravelledTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.totalScoreTv
            val totalScoreTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            // The root view must be a CoordinatorLayout, otherwise this cast throws
            // ClassCastException.
            return PremiumCarInfoBinding(
                view as CoordinatorLayout, actualKmRequirementsTv,
                actualScoreRequirementsTv, layout, premiumActionButton, premiumActionButtonBlocked, selraLixDistanceRequirementsIv,
                selraLixIv, selraLixRegulationsTv, selraLixScoreRequirementsIv, selraLixTitleTv, regulationsButton,
                totalDistanceTravelledTv, totalScoreTv
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
