/*
 * Opens the start date picker when tapped and stores the chosen date in the fragment through
 * StartDateSetLambda.
 */
package businesstrip

import android.view.View
import pl.calnenex.carsharing.databinding.FragmentPlanRideBinding

class StartDateClickListener(val fragment: PlanRideFragment, val binding: FragmentPlanRideBinding): View.OnClickListener{
    override fun onClick(view: View?) {
        fragment.showStartDatePicker(StartDateSetLambda(fragment, binding))
    }
}
