/*
 * Shows a dialog saying that an email or account data are already in use, and picks its texts from
 * the fragment arguments. The presenter is bound in onViewReady. releaseResources and
 * clearDisposables forward to the presenter's release and disposeAll.
 */
package sameaccount

import app.maintenance.BottomSheetHost
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.DialogSameAccountBinding
import pl.express.traficar.R

class SameAccountDialog : SameAccountBaseDialog(), BottomSheetHost {
  private val binding: DialogSameAccountBinding by viewBinding(DialogSameAccountBinding::bind)

  private var referenceEmail: String? = null

  @Inject
  lateinit var mPresenter: SameAccountPresenter

  override val layoutId: Int = R.layout.dialog_same_account

  public override fun getTheme(): Int = R.style.DialogTheme

  public override fun releaseResources() {
    mPresenter.release()
  }

  public override fun hasTitleBar(): Boolean = false

  public override fun onViewReady() {
    // The dialog serves as both the presenter's view and its router.
    mPresenter.bindView(this)
    mPresenter.setRouter(this)
    binding.closeBtn.setOnClickListener(DialogClickListener(this, 0))
    // Both buttons end in onBackPressed, because id 0 in either listener casts the target to
    // SameAccountDialog.
    binding.backBtn.setOnClickListener(FragmentClickListener(this, 0))
    referenceEmail = arguments?.getString("referenceEmail")
    // A missing bundle or flag counts as false and shows the generic not-unique text.
    if (arguments?.getBoolean("IsMailNotUnique") == true) {
      binding.descriptionTv.setText(getString(R.string.email_is_taken))
    } else {
      binding.descriptionTv.setText(getString(R.string.data_not_unique))
    }
    // Without a referenceEmail argument, the this_account string fills the placeholder.
    binding.moreInfoTv.setText(getString(R.string.more_information_mail, referenceEmail ?: getString(R.string.this_account)))
  }

  public override fun clearDisposables() {
    mPresenter.disposeAll()
  }

  public companion object
}
