/*
 * Keeps the presenter's pending range in step with the checked no-rental radio button; nothing is
 * saved until the filter is applied.
 */
package solsalor

import android.widget.RadioGroup
import pl.express.traficar.R

class RangeChangeListener(private val fragment: ScooterFilterFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val presenter: ScooterFilterPresenter = fragment.mPresenter as ScooterFilterPresenter

        // Any other id gives 0, which setFilterSelection shows as nrAll.
        val range = when (checkedId) {
            R.id.nr12 -> 12
            R.id.nr24 -> 24
            R.id.nr48 -> 48
            else -> 0
        }

        presenter.range = range
    }
}
