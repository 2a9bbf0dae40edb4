/*
 * Shows the card form, either prefilled to rename a saved card or empty to add a new one, and
 * passes each edit and click to CardInfoPresenter. initWithArguments first makes this fragment the
 * presenter's router and view. It then copies the card and flags from the arguments into presenter
 * state, fills the form, and attaches the input listeners. The presenter calls back through the
 * AccountFormView methods below, each of which writes to one binding field, the toolbar or the
 * hosting activity.
 */
package accountform

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.data.api.registration.CardCharacterType
import pl.calnenex.carsharing.databinding.FragmentCardInfoBinding
import app.maintenance.BaseNavigationActivity
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.payments.PaymentsActivity
import pl.express.traficar.R
import app.secure3d.SecureVerificationFragment
import app.carsharing.support.hide
import app.carsharing.support.show
import app.carsharing.support.showShortToast
import javax.inject.Inject
import androidx.core.content.ContextCompat

class CardInfoFragment : CardInfoBaseFragment(), AccountFormView, NavigationRouter {

  @Inject
  lateinit var mPresenter: CardInfoPresenter

  /**
   * Read-only access to the same injected presenter, typed as the contract; the listeners below go
   * through it.
   */
  val presenter: CardInfoContract
    get() = mPresenter

  val binding by viewBinding(FragmentCardInfoBinding::bind)

  override val layoutId: Int = R.layout.fragment_card_info

  override fun initWithArguments() {
    // The view must be set before the mPresenter.view?. calls below, otherwise they are silently
    // skipped.
    mPresenter.router = this@CardInfoFragment
    mPresenter.view = this@CardInfoFragment

    val card = arguments?.getParcelable<Card>("ARG_CARD")
    // The argument must be a CardCharacterType or absent; any other stored type makes this cast
    // throw.
    val isBussines = arguments?.get("ARG_CARD_TYPE") as CardCharacterType?
    val fromRentalProcess = arguments?.getBoolean("FROM_RENTAL_PROCESS")
    val fromScheduleReservation = arguments?.getBoolean("FROM_SCHEDULE_RESERVATION")
    // Bundle.getBoolean gives false for a missing key, so these flags are null only when the
    // fragment has no arguments at all.
    mPresenter.fromRentalProcess = fromRentalProcess
    mPresenter.fromScheduleReservation = fromScheduleReservation
    mPresenter.characterType = isBussines
    val resProvider = mPresenter.resProvider
    val analyticsManager = mPresenter.analyticsManager

    // A card argument means edit mode: the form is prefilled from the saved card.
    if (card != null) {

      analyticsManager.trackCardInfoShown()

      mPresenter.cardId = card.id

      // The number field shows the card number resource, formatted with the card's suffix, as a
      // hint; a card without a suffix shows 0000.
      mPresenter.view?.setExpiryDate(
        resProvider.getFormattedStringWithArg(R.string.card_number, card.suffix ?: "0000")
      )
      mPresenter.view?.setHouseNumber(card.ownerFirstName)
      mPresenter.view?.setSubtitle(card.ownerLastName)
      // The expiry and security code fields receive fixed resource strings rather than values from
      // the card.
      mPresenter.view?.setEmail(resProvider.getString(R.string.card_expiry_date_fake))
      mPresenter.view?.setStreet(resProvider.getString(R.string.card_cvv))
      // A card with no name falls back to the presenter's private-card default.
      mPresenter.view?.setFirstName(card.name ?: mPresenter.privateCardName)

      mPresenter.showCardTypeIcon(card.type)
      mPresenter.expirationDate = card.expirationDate
      mPresenter.firstName = card.ownerFirstName
      mPresenter.lastName = card.ownerLastName

      mPresenter.view?.setPhone(resProvider.getString(R.string.card_not_working_action_btn_edit_card))
      mPresenter.view?.showSuccess()
      mPresenter.view?.hideProgress()
      // Switches onSaveClicked to the rename-only update and makes release track an edit instead
      // of an add.
      mPresenter.isEditing = true
    } else {
      // A null type counts as private, so only COMPANY picks the company labels.
      val isCompany = isBussines == CardCharacterType.COMPANY
      analyticsManager.trackCardInfoOpened()
      mPresenter.view?.setPhone(
        if (isCompany) {
          resProvider.getString(R.string.company_card_label)
        } else {
          resProvider.getString(R.string.cardLabel)
        }
      )
      mPresenter.view?.setTitleResource(R.drawable.ic_payment_card)
      mPresenter.view?.setFirstName(
        if (isCompany) {
          mPresenter.companyCardName
        } else {
          mPresenter.privateCardName
        }
      )
      // Here disableSubmit puts focus on the card number field and shows the empty state.
      mPresenter.view?.disableSubmit()
      // With no user state the owner names stay null in the presenter and are sent as null in the
      // save request.
      mPresenter.accountLogic.getUserState()?.let {
        mPresenter.firstName = it.userDetails.firstName
        mPresenter.lastName = it.userDetails.lastName
        mPresenter.view?.setHouseNumber(it.userDetails.firstName)
        mPresenter.view?.setSubtitle(it.userDetails.lastName)
      }
    }

    with(binding) {
      // Listeners hand new values and clicks to the presenter, which keeps the form state.
      cardInfoSaveBtn.setOnClickListener { presenter.onSaveClicked() }
      cardInfoNumber.setCardNumberListener { presenter.onNumberChanged(it) }
      cardInfoExpiryDate.setDateListener { presenter.onExpiryDateChanged(it) }
      cardInfoSecurityCode.setListener(InputTextListener(this@CardInfoFragment, 0))
      cardPaymentTermsTv.setOnClickListener { presenter.onPaymentTermsClicked() }
      cardRodoTv.setOnClickListener { presenter.onRodoClicked() }
      cardInfoCardName.setListener { presenter.onNameChanged(it) }
      cardInfoCheckBox.setOnCheckedChangeListener { _, isChecked ->
        presenter.onRememberCardChecked(isChecked)
      }
    }
  }

  override fun onBackPressed() {
    // Leaving the screen releases the presenter, which also sends the card-edited or card-added
    // analytics event.
    mPresenter.release()
  }

  override fun detachPresenter() {
    // Clears the presenter's view and its pending subscriptions, so late responses no longer reach
    // this fragment.
    mPresenter.detachView()
  }

  override fun focusSecurityCode() {
    binding.cardInfoSecurityCode.requestInputFocus()
  }

  /**
   * Called after a successful save or rename. The host must be PaymentsActivity or the cast
   * throws, and the add-card flow is finished there.
   */
  override fun showLoading() {
    (activity as PaymentsActivity).finishAddCard()
  }

  /**
   * Used after saving a card during a rental. It shows the card-added toast, opens MainActivity
   * with the flag to start the selected rental process, and finishes the host.
   */
  override fun clearErrors() {
    with(activity as PaymentsActivity) {
      showShortToast(R.string.payment_card_added)
      val intent = Intent(applicationContext, MainActivity::class.java).apply {
        putExtra("START_SELECTED_RENTAL_PROCESS", true)
      }
      startActivity(intent)
      finish()
    }
  }

  /**
   * Opens 3-D Secure verification for the URL returned by the save call, shown inside the host
   * PaymentsActivity.
   */
  override fun openScreen3D(url: String) {
    (activity as PaymentsActivity).showScreen(
      SecureVerificationFragment().apply {
        arguments = bundleOf(
          "ARG_3D_SECURE_URL" to url
        )
      }
    )
  }

  override fun hideProgress() {
    binding.cardInfoCardName.requestInputFocus()
    showEmptyState()
  }

  override fun focusExpiryDate() {
    binding.cardInfoExpiryDate.requestInputFocus()
  }

  override fun setFirstName(cardName: String) {
    binding.cardInfoCardName.text = cardName
  }

  override fun disableSubmit() {
    binding.cardInfoNumber.requestInputFocus()
    showEmptyState()
  }

  override fun enableSubmit() {
    binding.cardInfoSecurityCode.clearFocus()
  }

  /**
   * In edit mode the agreement links and checkbox are hidden, which matches onSaveClicked skipping
   * the agreement check when editing; the button reads Save.
   */
  override fun showSuccess() {
    with(binding) {
      cardInfoDisableView.show()
      cardRodoTv.hide()
      cardPaymentTermsTv.hide()
      cardInfoDisableOwnerNameView.hide()
      cardInfoCheckBox.hide()
      cardInfoSaveBtn.text = getString(R.string.save)
    }
  }

  override fun setTitleResource(@DrawableRes drawableRes: Int) {
    // If the drawable cannot be loaded, the icon and padding stay unchanged.
    ContextCompat.getDrawable(requireContext(), drawableRes)?.let { drawable ->
      with(binding.cardInfoNumber) {
        // 34 dp converted to pixels and rounded to nearest: density 2.0 gives 68.5, which becomes
        // 68, and density 1.5 gives 51.
        val padding = (34 * resources.displayMetrics.density + .5f).toInt()
        binding.ivIcon.setImageDrawable(drawable)
        binding.ivTextTv.setPadding(padding, 0, 0, 0)
      }
    }
  }

  /**
   * Shows the text as the toolbar title; the host must be a BaseNavigationActivity.
   */
  override fun setPhone(title: String) {
    (activity as BaseNavigationActivity).setToolbarTitle(title)
  }

  /**
   * Shows the error on the card number field.
   */
  override fun setPostalCode(error: String) {
    binding.cardInfoNumber.setError(error)
  }

  override fun setExpiryDate(date: String?) {
    binding.cardInfoNumber.hint = date
  }

  override fun setHouseNumber(firstName: String?) {
    binding.cardInfoFirstName.text = firstName
  }

  override fun setSubtitle(s: String?) {
    binding.cardInfoLastName.text = s
  }

  override fun setStreet(cvv: String) {
    binding.cardInfoSecurityCode.text = cvv
  }

  override fun showSecurityCodeError(error: String) {
    binding.cardInfoSecurityCode.setError(error)
  }

  override fun setCardholderName(error: String) {
    binding.cardInfoCardName.setError(error)
  }

  /**
   * Shows the error on the expiry date field.
   */
  override fun setCity(error: String) {
    binding.cardInfoExpiryDate.setError(error)
  }

  /**
   * Colors the agreement checkbox text: red after a save attempt with it unchecked, black again
   * once it is toggled.
   */
  override fun setTextColor(color: Int) {
    binding.cardInfoCheckBox.setTextColor(color)
  }

  override fun setEmail(s: String?) {
    binding.cardInfoExpiryDate.text = s
  }

  companion object
}
