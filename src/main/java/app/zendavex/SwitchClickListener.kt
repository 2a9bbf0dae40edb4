/*
 * Serves two click sources chosen by kind. 0 reports CarGroupAction for a car details row, and any
 * other value saves the marketing consent from the privacy screen. target and source are cast
 * according to kind, so they must match it.
 */
package app.zendavex

import android.view.View
import app.privacy.PrivacyFragment
import app.privacy.PrivacyPresenter
import pl.calnenex.carsharing.databinding.FragmentPrivacyBinding

internal class SwitchClickListener(
    private val kind: Int,
    private val target: Any?,
    private val source: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = source as CarDetailsAdapter.CarDetailsViewHolder
                val callback = target as ((ListEvent, Int) -> Unit)?
                callback?.invoke(CarDetailsAction.CarGroupAction, holder.bindingAdapterPosition)
            }
            else -> {
                val fragment = target as PrivacyFragment
                val binding = source as FragmentPrivacyBinding
                val presenter = fragment.presenter as PrivacyPresenter
                // The agreement is updated from the switch before saving, so the saved value is
                // the one just toggled.
                presenter.marketingAgreement = presenter.marketingAgreement.copy(binding.switchTwo.isChecked)
                presenter.saveMarketingAgreement()
            }
        }
    }
}
