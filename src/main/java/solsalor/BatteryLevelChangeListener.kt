/*
 * Keeps the presenter's pending batteryLevel in step with the checked battery radio button.
 */
package solsalor

import android.widget.RadioGroup
import pl.express.traficar.R

class BatteryLevelChangeListener(private val fragment: ScooterFilterFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val presenter: ScooterFilterPresenter = fragment.mPresenter as ScooterFilterPresenter

        // Any other id gives 100, which setFilterSelection shows as blAll.
        val level = when (checkedId) {
            R.id.bl10 -> 10
            R.id.bl20 -> 20
            R.id.bl30 -> 30
            else -> 100
        }

        presenter.batteryLevel = level
    }
}
