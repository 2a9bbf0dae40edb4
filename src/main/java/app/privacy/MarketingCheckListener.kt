/*
 * On a click on switchOne, copies its checked state into the presenter's agreement as
 * marketingAgreement02 and saves the updated agreement at once.
 */
package app.privacy

import android.view.View
import pl.calnenex.carsharing.databinding.FragmentPrivacyBinding

class MarketingCheckListener(
  val fragment: PrivacyFragment,
  val binding: FragmentPrivacyBinding
) : View.OnClickListener {
  override fun onClick(view: View?) {
    val presenter = fragment.presenter as PrivacyPresenter
    val checked = binding.switchOne.isChecked
    presenter.marketingAgreement = presenter.marketingAgreement.copy(marketingAgreement02 = checked)
    presenter.saveMarketingAgreement()
  }
}
