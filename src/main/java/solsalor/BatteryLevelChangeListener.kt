package solsalor

import android.widget.RadioGroup
import pl.express.traficar.R

class BatteryLevelChangeListener(private val fragment: SolsaLorFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val presenter: SolsaLorPresenter = fragment.mPresenter as SolsaLorPresenter

        // These values must match the mapping in setFilterSelection, so a saved level reselects
        // its button.
        val level = when (checkedId) {
            R.id.bl10 -> 10
            R.id.bl20 -> 20
            R.id.bl30 -> 30
            else -> 100
        }

        presenter.batteryLevel = level
    }
}
