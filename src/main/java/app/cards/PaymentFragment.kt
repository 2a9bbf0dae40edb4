/*
 * Shows the user's payment cards and four company-invoice rows, and serves as both view and router
 * for the injected PaymentCardsPresenter. setupViews must run first: it binds the presenter,
 * copies two boolean arguments onto it, starts the card load and wires every click listener. Taps
 * on a card are routed by their UiState into a default-card dialog, a deregister bar or a
 * CardAddedEvent. Several view callbacks post a CardEvent instead of drawing anything. Card
 * deletions and company loads are added to the presenter's disposables, which stopPresenter
 * clears.
 */
package app.cards

import pl.calnenex.carsharing.ui.base.BaseFragment
import androidx.appcompat.app.AlertDialog
import app.zendavex.UiState
import app.callbacks.AddressHandler
import app.carsharing.support.hide
import app.carsharing.support.show
import start.StartActionClickListener
import start.StartViewClickListener
import app.maintenance.viewBinding
import rx.RxUtils
import app.toast.NotificationBar
import javax.inject.Inject
import paymentcards.CardListAdapter
import paymentcards.EmptyItemActionListener
import pl.calnenex.carsharing.data.api.interceptors.CloudHostInterceptor
import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.data.common.CardInfo
import pl.calnenex.carsharing.databinding.FragmentPaymentBinding
import pl.calnenex.carsharing.ui.payments.CardEvent
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.express.traficar.R
import ui.businessaccount.CreateBusinessAccountDialog
import verifyaccount.VerifyAccountDialog

class PaymentFragment : BaseFragment(), CardListView, CardPaymentView {

    override val layoutId: Int = R.layout.fragment_payment

    /**
     * Starts with a do-nothing click callback and pendingAnimation set to true; setupViews later
     * swaps the callback for the real UiState router.
     */
    val cardAdapter = CardListAdapter().apply {
        cardClickCallback = EmptyItemActionListener
        this.pendingAnimation = true
    }

    val binding by viewBinding(FragmentPaymentBinding::bind)
    /**
     * Holds the open change-card dialog; while it is non-null, showCard returns without opening a
     * second one.
     */
    var cardDialog: AlertDialog? = null

    @Inject
    lateinit var mPresenter: PaymentCardsPresenter

    /**
     * Exposes the injected presenter through its contract type; the methods below cast it back to
     * PaymentCardsPresenter to reach its fields.
     */
    val presenter: PaymentCardsContract
        get() = mPresenter

    override fun showAddCard() {
        postEvent(CardEvent.CollectiveInvoiceEvent)
    }

    override fun showError(companyEmail: String) {
        postEvent(CardEvent.EmailEvent(companyEmail))
    }

    override fun showSetDefaultDialog() {
        CreateBusinessAccountDialog().showDialog(parentFragmentManager, "CreateCompanyAccountDialog")
    }

    override fun showCard(card: Card) {
        if (cardDialog != null) return
        // The card suffix is formatted into the message resource. The positive button passes this
        // fragment and the card to SetDefaultCardListener, the negative button uses a
        // BookingPresenter as its listener, and the dismiss listener receives the fragment.
        cardDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(getString(R.string.payment_change_card_title))
            .setMessage(
                String.format(
                    getString(R.string.payment_change_card_desc),
                    card.suffix
                )
            )
            .setNegativeButton(getString(R.string.cancel), BookingPresenter())
            .setPositiveButton(getString(R.string.yes), SetDefaultCardListener(this, card))
            .setOnDismissListener(DialogDismissListener(this))
            .show()
    }

    override fun showEmptyState() {
        binding.run {
            createCompanyLayout.hide()
            editCompanyDataLayout.hide()
            companyMailLayout.hide()
            companyInvoiceLayout.hide()
        }
    }

    override fun showDeleteDialog() {
        postEvent(CardEvent.BusinessDataEvent)
    }

    override fun hideLoading() {
        // The dialog's callback hands the chosen strategy and business flag to
        // makeVerificationPayment.
        VerifyAccountDialog.newInstance { strategy, isBusiness ->
            makeVerificationPayment(strategy, isBusiness)
        }.showFragment(requireActivity().supportFragmentManager, "VerifyAccountDialog")
    }

    override fun showAccountType(id: Int) {
        // If the fragment is no longer attached (activity is null), the method returns without
        // showing the bar.
        NotificationBar.make(
            (activity ?: return).window.decorView,
            getString(R.string.payment_deregister_title),
            getString(R.string.payment_card_deregister_question),
        ) {
            setPositiveButton(getString(R.string.yes)) {
                val cardsPresenter = presenter as PaymentCardsPresenter
                // The delete subscription joins the presenter's disposables, so stopPresenter can
                // cancel it. The bar hides as soon as the request starts, not when it finishes.
                RxUtils.addTo(
                    cardsPresenter.paymentsRequest.deleteCard(
                        id,
                        cardsPresenter.view,
                        DeregisterCardAction(cardsPresenter),
                        DeregisterErrorHandler(cardsPresenter)
                    ),
                    cardsPresenter.disposables
                )
                hideAnimated()
            }
            setNegativeButton(getString(R.string.no)) {
                hideAnimated()
            }
        }
            .show()
    }

    override fun showLoading() {
        binding.paymentAddCard.binding.addCardNotificationTv.show()
    }

    override fun showCards(list: List<CardInfo>) {
        cardAdapter.submitItems(list)
    }

    /**
     * Despite the name, this only calls the presenter's release.
     */
    override fun loadCards() {
        (presenter as PaymentCardsPresenter).release()
    }

    override fun setupViews() {

        (presenter as PaymentCardsPresenter).bindView(this)
        (presenter as PaymentCardsPresenter).setRouter(this)

        // Both flags fall back to false when there are no arguments or the key is missing.
        val isBusiness = arguments?.getBoolean("IS_BUSINESS_ACCOUNT_CREATED") ?: false
        val useAltSubject = arguments?.getBoolean("IS_SECOND_PAGE_AVAILABLE") ?: false

        val cardsPresenter = presenter as PaymentCardsPresenter
        // Both flags are stored on the presenter before loadCards runs.
        cardsPresenter.pendingRefresh = isBusiness
        cardsPresenter.useAltSubject = useAltSubject

        cardsPresenter.loadCards(isBusiness)
        // For a business account, IS_SECOND_PAGE_AVAILABLE picks the rows to show: true reveals
        // the edit, mail and invoice rows, while false loads the company and hides all four rows.
        // Non-business accounts keep the layout's own visibility.
        if (isBusiness) {
            if (useAltSubject) {
                (cardsPresenter.view as CardListView?)?.showCardError()
            } else {
                // The subscription is tracked in the presenter's disposables, like the
                // delete request.
                RxUtils.addTo(
                    cardsPresenter.accountLogic.loadCompany(
                        cardsPresenter.view,
                        AddressHandler(cardsPresenter, 2)
                    ),
                    cardsPresenter.disposables
                )
                (cardsPresenter.view as CardListView?)?.showEmptyState()
            }
        }
        binding.run {

            paymentAddCard.setOnClickListener(StartActionClickListener(this@PaymentFragment, 1))

            val confirmButtonStarterFragment = StartViewClickListener(this@PaymentFragment, 1)

            binding.paymentPayBtn.setOnClickListener(
                confirmButtonStarterFragment)

            // clickType is cast to UiState, which throws for any other type. getOrNull turns a
            // stale position into a null item. For example, position 3 in a two-card list does
            // nothing for EmptyState, while ErrorState still tracks an error with a null name.
            cardAdapter.cardClickCallback = { clickType, position ->
                val clickPresenter = presenter as PaymentCardsPresenter
                val currentViewState = clickType as UiState
                val item = clickPresenter.cards.getOrNull(position)
                if (currentViewState == UiState.EmptyState) {
                    item?.let { (clickPresenter.view as CardListView?)?.showCard(it) }
                } else {
                    when (currentViewState) {
                        UiState.ErrorState -> {
                            clickPresenter.analytics.trackError(item?.characterType?.name)
                            // The card id is converted to Int for the deregister prompt; a card
                            // without an id gets no prompt.
                            item?.id?.let {
                                (clickPresenter.view as CardListView?)?.showAccountType(it.toInt())
                            }
                        }
                        UiState.LoadingState -> {
                            clickPresenter.analytics.trackLoading(item?.characterType?.name)
                            // The posted event carries the card together with its character type.
                            item?.let { item ->
                                (clickPresenter.view as CardListView?)?.postEvent(
                                    CardEvent.CardAddedEvent(item, item.characterType))
                            }
                        }
                        else -> {}
                    }
                }
            }

            // Each company row gets its own listener, built with this fragment and, for the last
            // two, an index argument.
            binding.createCompanyLayout.setOnClickListener(ShowDialogClickListener(this@PaymentFragment))
            binding.editCompanyDataLayout.setOnClickListener(ConfirmClickListener(this@PaymentFragment))
            binding.companyMailLayout.setOnClickListener(
                DispatchClickListener(this@PaymentFragment, 0))
            binding.companyInvoiceLayout.setOnClickListener(
                PaymentCardClickListener(this@PaymentFragment, 0))
            // The adapter is attached last, after its click callback has been replaced.
            binding.paymentCardList.adapter = cardAdapter
        }
    }

    /**
     * Disposes every subscription the fragment added, including pending deletions and company
     * loads.
     */
    override fun stopPresenter() {
        (presenter as PaymentCardsPresenter).disposeAll()
    }

    /**
     * Hides the create row and shows the other three.
     */
    override fun showCardError() {
        binding.run {
            createCompanyLayout.hide()
            editCompanyDataLayout.show()
            companyMailLayout.show()
            companyInvoiceLayout.show()
        }
    }

    private fun makeVerificationPayment(strategy: String, isBusiness: Boolean) {
        // The strategy string is placed in the query text and the result goes through
        // CloudHostInterceptor.SERVICE.page. The returned URL and the business flag then build the
        // SettingsActivity intent.
        val paymentUrl = CloudHostInterceptor.SERVICE.page("https://api-cloud.service.example/eaw-rest-api/user/verification/strategy?STRATEGY=$strategy")
        val intent = SettingsActivity.IntentFactory.createIntent(
            context,
            paymentUrl, isBusiness
        )
        startActivity(intent)
    }

    companion object
}
