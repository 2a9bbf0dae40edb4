/*
 * Hosts the payment screens and routes between them. init makes this activity the presenter's view
 * and router, onEvent maps each PaymentEvent to a PaymentsView show method, and onCreate picks the
 * first screens from boolean intent extras, on a fresh start only. Each show method builds a
 * fragment, fills its arguments and hands it to showScreen, mostly with a toolbar title.
 * finishAddCard, called from the presenter's refresh, either pops back within the switch-profile
 * flow or restarts MainActivity in a new task.
 */
package pl.calnenex.carsharing.ui.payments

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import accountform.CardInfoFragment
import app.browser.BrowserFragment
import app.cards2.SwitchProfilePaymentFragment
import collective.invoice.CreateCompanyFirstStepFragment as CollectiveInvoiceFragment
import companyemail.CompanyEmailFragment
import createcompany.CreateCompanyFirstStepFragment
import app.ui.binding.PlainLayoutBinding
import app.ui.binding.ToolbarAppBarBinding
import app.invoice2.InvoiceFragment
import javax.inject.Inject
import app.maintenance.EventReceiver
import payments.PaymentPagerFragment
import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.data.api.registration.CardCharacterType
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import app.carsharing.support.showShortToast
import app.welcome.Refreshable
import welcome.WelcomeBaseActivity
import androidx.viewbinding.ViewBindings

class PaymentsActivity : WelcomeBaseActivity(), PaymentsView, EventReceiver<PaymentEvent> {

    @Inject
    lateinit var mPresenter: PaymentsPresenter

    // Inflates the layout and makes sure the fragment container is present
    private val binding: PlainLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_payments, null, false)
        if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.container) as FragmentContainerView?) == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        PlainLayoutBinding(view as ConstraintLayout)
    }

    companion object {
        /**
         * Passed as the popBackStack flags; zero leaves out POP_BACK_STACK_INCLUSIVE, so the
         * target entry itself stays on the stack.
         */
        const val NO_FLAGS = 0
    }

    /**
     * Exposes the injected presenter only through its Refreshable interface.
     */
    val presenter: Refreshable
        get() = mPresenter

    override fun onEvent(event: PaymentEvent) {
        // Dispatch goes through the presenter's view, which init sets to this activity; if no view
        // is attached, the event is dropped. The calls inside resolve on that view.
        mPresenter.view?.run {
            when (event) {
                is LinkEvent.RegulationsEvent -> {
                    showRegulations()
                }

                is LinkEvent.RodoEvent -> {
                    showRodo()
                }

                is CardEvent.CollectiveInvoiceEvent -> {
                    showCollectiveInvoice()
                }

                is CardEvent.BusinessDataEvent -> {
                    showBusinessData()
                }

                is CardEvent.DialogEvent -> {
                    showCardForm()
                }

                is CardEvent.CardTypeEvent -> {
                    showCardForm(cardType = event.type)
                }

                is CardEvent.CardAddedEvent -> {
                    showCardForm(card = event.card, cardType = event.type)
                }

                is CardEvent.EmailEvent -> {
                    showSettlementsEmail(email = event.email)
                }

                is PaymentEvent.CompanyNipEvent -> {
                    showCreateCompanyAccount(nip = event.nip)
                }

                is PaymentEvent.AddCardEvent -> {
                    showCardForm(rentalProcess = true, scheduledReservation = false)
                }
            }
        }
    }

    /**
     * This has to run before any event arrives, because onEvent reaches the screens only through
     * mPresenter.view.
     */
    override fun init() {
        mPresenter.view = this
        mPresenter.router = this

        ToolbarAppBarBinding.bind(binding.root).run {
            setupToolbar(this)
        }
    }

    /**
     * Nothing is cancelled here; releaseResources is the only hook that calls into the presenter.
     */
    override fun cancelPendingTasks() {}

    override fun releaseResources() {
        mPresenter.release()
    }

    override fun getBinding(): ViewBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The three blocks below are independent, so more than one of them can call showScreen in
        // turn; each is skipped on recreation, when the fragment manager restores the fragments.
        if (savedInstanceState == null) {
            // The pager fallback runs only when the intent has no extras at all. The let block
            // yields Unit, not null, so when extras are present and the switch-profile flag is
            // false, this block shows nothing.
            intent.extras?.let { bundle ->
                if (bundle.getBoolean("OPEN_SWITCH_PROFILE_PAYMENT")) {
                    val fragment = SwitchProfilePaymentFragment.newInstance(
                        true,
                        true,
                        null,
                        false,
                        paymentsFlow = true
                    )
                    showScreen(
                        fragment,
                        getString(R.string.switch_profile_payment_title)
                    )
                }
            } ?: run {
                val fragment = PaymentPagerFragment()
                showScreen(
                    fragment,
                    getString(R.string.promotion_title)
                )
            }
        }

        if (savedInstanceState == null) intent.extras?.run {
            val openAddCard = this.getBoolean("OPEN_ADD_CARD")
            // getBoolean returns false for absent keys, so a missing FROM_RESERVATION_PROCESS
            // counts as false. Example: extras holding only OPEN_ADD_CARD=true take this branch
            // and open the form with FROM_RENTAL_PROCESS false and FROM_SCHEDULE_RESERVATION null.
            if (openAddCard && intent.extras?.getBoolean("FROM_RESERVATION_PROCESS") == false) {
                showCardForm(rentalProcess = intent.extras?.getBoolean("FROM_RESERVATION_PROCESS"))
            } else if (openAddCard && intent.extras?.getBoolean("FROM_RESERVATION_PROCESS") == true) {
                // In the reservation case the rental flag is not passed; only the
                // scheduled-reservation flag reaches the form.
                showCardForm(scheduledReservation = intent.extras?.getBoolean("FROM_SCHEDULE_RESERVATION"))
            }
        }

        if (savedInstanceState == null) intent.extras?.run {
            val openCreateBusinessAccount = this.getBoolean("OPEN_CREATE_BUSINESS_ACCOUNT")
            if (openCreateBusinessAccount) {
                val fragment = CreateCompanyFirstStepFragment()
                showScreen(
                    fragment,
                    getString(R.string.create_company_account)
                )
            }
        }
    }

    override fun finishAddCard() {
        showShortToast(R.string.payment_card_added)

        // If the activity was opened for switching the profile payment, it pops back to the back
        // stack entry with id 1 and stays open; otherwise it falls through to restarting
        // MainActivity.
        intent.extras?.let { bundle ->
            if (bundle.getBoolean("OPEN_SWITCH_PROFILE_PAYMENT")) {
                supportFragmentManager.popBackStack(
                    1,
                    NO_FLAGS
                )
                return
            }
        }

        // This local intent shadows the activity's own intent property. CLEAR_TASK together with
        // NEW_TASK finishes every activity in the task, this one included, so MainActivity becomes
        // the new root.
        val intent = Intent(this@PaymentsActivity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * The arguments depend on cardType. With a type, the fragment gets ARG_CARD (possibly null)
     * and ARG_CARD_TYPE, and both flags are ignored; without one, it gets the two flags (possibly
     * null), and card is ignored. Example: AddCardEvent gives FROM_RENTAL_PROCESS true and
     * FROM_SCHEDULE_RESERVATION false.
     */
    override fun showCardForm(
        rentalProcess: Boolean?,
        scheduledReservation: Boolean?,
        card: Card?,
        cardType: CardCharacterType?
    ) {
        val fragment = CardInfoFragment()
        cardType?.let {
            fragment.arguments = bundleOf(
                "ARG_CARD" to card,
                "ARG_CARD_TYPE" to it
            )
        } ?: run {
            fragment.arguments = bundleOf(
                "FROM_RENTAL_PROCESS" to rentalProcess,
                "FROM_SCHEDULE_RESERVATION" to scheduledReservation
            )
        }
        showScreen(fragment)
    }

    override fun showRegulations() {
        showScreen(
            BrowserFragment.newInstance(getString(R.string.payment_regulations_url))
        )
    }

    override fun showRodo() {
        showScreen(
            BrowserFragment.newInstance(getString(R.string.payment_rodo_url))
        )
    }

    override fun showBusinessData() {
        showScreen(
            InvoiceFragment(),
            getString(R.string.business_data)
        )
    }

    override fun showSettlementsEmail(email: String) {
        val fragment = CompanyEmailFragment()
        fragment.arguments = bundleOf("EMAIL" to email)
        showScreen(
            fragment,
            getString(R.string.business_settlements_email)
        )
    }

    override fun showCollectiveInvoice() {
        showScreen(
            CollectiveInvoiceFragment(),
            getString(R.string.collective_invoice)
        )
    }

    /**
     * Reuses the business data InvoiceFragment, switched into account creation by
     * IS_CREATE_ACCOUNT_FLOW and given the NIP from the event.
     */
    override fun showCreateCompanyAccount(nip: String) {
        val fragment = InvoiceFragment()
        fragment.arguments = bundleOf(
            "IS_CREATE_ACCOUNT_FLOW" to true,
            "NIP" to nip
        )
        showScreen(
            fragment,
            getString(R.string.create_company_account)
        )
    }
}
