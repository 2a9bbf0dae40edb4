/*
 * Opens the start time picker on tap, passing a StateOrTimeLambda built with 1, the fragment and
 * its binding as the time callback.
 */
package businesstrip

import account.delete.StateOrTimeLambda
import android.view.View
import pl.calnenex.carsharing.databinding.FragmentPlanRideBinding

class StartTimeClickListener(val fragment: PlanRideFragment, val binding: FragmentPlanRideBinding): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.showStartTimePicker(StateOrTimeLambda(1, fragment, binding))
    }
}
