/*
 * Hosts one fragment at a time, picked from the launching intent or from presenter events:
 * reservation details, final grade, invoice, price-list browser or history list. onCreate reads
 * the intent extras on first creation only. onEvent maps loaded events to the same view methods.
 * Both route through presenter.view, which init sets to this activity, so nothing is shown while
 * that view is null. Each show method builds a fragment, attaches arguments under a string key and
 * passes it, with a toolbar title, to showFragment.
 */
package pl.calnenex.carsharing.ui.others

import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.PlainLayoutBinding
import app.ui.binding.ToolbarAppBarBinding
import app.browser.BrowserFragment
import app.finalgrade.FinalGradeFragment
import app.ui.history.HistoryFragment
import app.history.HistoryDetailsFragment
import app.invoice.InvoiceFragment
import javax.inject.Inject
import app.maintenance.EventReceiver
import app.maintenance.LegacyBasePresenter
import base.OthersBaseActivity
import app.navigation.OthersPresenterContract
import app.navigation.ReservationEvent
import app.navigation.ReservationEventBase
import app.navigation.ReservationPresenter
import app.navigation.ReservationView
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.main.FinalGradeItem
import pl.express.traficar.R

class OthersActivity : OthersBaseActivity(), ReservationView, EventReceiver<ReservationEventBase> {

    /**
     * Inflated on first access; NONE skips synchronisation, so the binding is only safe to read
     * from one thread.
     */
    private val binding: PlainLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_other, null, false)
        // the layout must contain the fragment container
        if (ViewBindings.findChildViewById<FrameLayout>(view, com.appsflyer.R.id.container) == null) {
            // The resource name is looked up only to build the error message.
            val resourceName = view.resources.getResourceName(com.appsflyer.R.id.container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        PlainLayoutBinding(view as ConstraintLayout)
    }

    override val viewBinding: ViewBinding
        get() = binding
    /**
     * Throws ClassCastException if the injected presenter is not a LegacyBasePresenter.
     */
    public override fun disposeResources() {
        (requirePresenter() as LegacyBasePresenter<Any?, Any?>).disposeAll()
    }

    override fun init() {
        // Registers this activity as both view and router; routing in onCreate and onEvent shows
        // nothing until presenter.view is set here.
        val presenter: LegacyBasePresenter<Any?, Any?> = requirePresenter() as LegacyBasePresenter<Any?, Any?>
        presenter.view = this
        presenter.router = this
        // Binds the toolbar views from the root of the inflated layout.
        val bind: ToolbarAppBarBinding = ToolbarAppBarBinding.bind(binding.root)
        setupToolbar(bind)
    }

    /**
     * requirePresenter reads this field, so any call before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: ReservationPresenter

    fun requirePresenter(): OthersPresenterContract {
        return mPresenter
    }

    override fun showReservation(
        reservation: Reservation,
        title: String
    ) {
        val historyDetailsFragment = HistoryDetailsFragment()
        // Arguments go in the fragment's Bundle, which Android keeps when the fragment is
        // recreated.
        historyDetailsFragment.setArguments(
            bundleOf(
                Pair(
                    "HistoryDetailsFragment.Reservation",
                    reservation
                )
            )
        )
        showFragment(historyDetailsFragment, title)
    }

    override fun showFinalGrade(
        finalGradeItem: FinalGradeItem?,
        title: String
    ) {
        val finalGradeFragment = FinalGradeFragment()
        // finalGradeItem may be null; bundleOf then stores a null value under the key.
        finalGradeFragment.setArguments(
            bundleOf(
                Pair(
                    "BUNDLE_FINAL_GRADE_ITEM", finalGradeItem
                )
            )
        )
        showFragment(finalGradeFragment, title)
    }

    override fun showReservationId(reservationId: Long) {
        val invoiceFragment = InvoiceFragment()
        // The id is stored as a Long, and the toolbar always shows the invoice title string.
        invoiceFragment.setArguments(
            bundleOf(
                Pair(
                    "RESERVATION_ID", reservationId
                )
            )
        )
        showFragment(invoiceFragment, getString(R.string.ride_invoice_toolbar_title))
    }

    override fun showInfoMessage(title: String) {
        // Opens the price list URL in a browser fragment, titled with the price-list menu string.
        showFragment(
            BrowserFragment.newInstance(
                getString(R.string.price_list_url)
            ),
            getString(R.string.menu_price_list)
        )
    }

    override fun showErrorMessage(title: String) {
        // Shows the history list under the given title.
        val historyFragment = HistoryFragment()
        showFragment(historyFragment, title)
    }

    /**
     * Throws ClassCastException if the injected presenter is not a LegacyBasePresenter.
     */
    public override fun releasePresenter() {
        (requirePresenter() as LegacyBasePresenter<Any?, Any?>).release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routing runs only on first creation; after recreation nothing is re-shown from the
        // intent.
        if (savedInstanceState != null) {
            return
        }
        // Extras are checked in order (RESERVATION, then BUNDLE_FINAL_GRADE_ITEM, then
        // selected_item), and the first one present decides what is shown.
        if (this.intent.hasExtra("RESERVATION")) {
            val reservation =
                this.intent.getParcelableExtra<Reservation?>("RESERVATION")
            // A missing or null parcelable ends onCreate without showing anything.
            if (reservation != null) {
                val presenter: ReservationPresenter = requirePresenter() as ReservationPresenter
                val reservationView: ReservationView? = presenter.view
                if (reservationView != null) {
                    reservationView.showReservation(
                        reservation,
                        presenter.resourceProvider.getString(R.string.history_details_title)
                    )
                } else return
            } else return
        } else if (this.intent.hasExtra("BUNDLE_FINAL_GRADE_ITEM")) {
            // The string extra is read only to check that it is non-null; showFinalGrade is then
            // called with a null item, not with this value.
            val finalGradeItemString =
                intent.getStringExtra("BUNDLE_FINAL_GRADE_ITEM")
            if (finalGradeItemString != null) {
                val presenter: ReservationPresenter = requirePresenter() as ReservationPresenter
                val reservationView: ReservationView? = presenter.view
                if (reservationView != null) {
                    reservationView.showFinalGrade(
                        null,
                        presenter.resourceProvider.getString(R.string.final_grade_title)
                    )
                } else return
            } else return
        } else {
            val selectedItem = this.intent.getStringExtra("selected_item")
            val presenter: ReservationPresenter = requirePresenter() as ReservationPresenter
            // Without selected_item nothing is shown.
            if (selectedItem == null) {
                return
            }
            val resourceProvider = presenter.resourceProvider
            // The extra is compared with localized strings, so the sender must pass the same
            // resource text. For example, menu_your_reservations shows the history list,
            // menu_price_list shows the browser, and any other value shows nothing.
            if (selectedItem == resourceProvider.getString(R.string.menu_your_reservations)) {
                val reservationView: ReservationView? = presenter.view
                if (reservationView != null) {
                    reservationView.showErrorMessage(
                        resourceProvider.getString(R.string.history_title)
                    )
                } else return
            } else if (selectedItem == resourceProvider.getString(R.string.menu_price_list)) {
                val reservationView: ReservationView? = presenter.view
                if (reservationView != null) {
                    reservationView.showInfoMessage(
                        resourceProvider.getString(R.string.price_list_title)
                    )
                } else return
            } else return
        }
        return
    }

    /**
     * Each loaded event becomes the matching view call with its payload; an event of any other
     * type throws NoWhenBranchMatchedException.
     */
    override fun onEvent(event: ReservationEventBase) {
        val presenter: ReservationPresenter = requirePresenter() as ReservationPresenter
        val resourceProvider = presenter.resourceProvider
        if (event is ReservationEvent.ReservationLoaded) {
            val reservationView: ReservationView? = presenter.view
            if (reservationView != null) {
                reservationView.showReservation(
                    event.reservation,
                    resourceProvider.getString(R.string.history_details_title)
                )
            } else return
        } else if (event is ReservationEvent.FinalGradeLoaded) {
            val reservationView: ReservationView? = presenter.view
            if (reservationView != null) {
                reservationView.showFinalGrade(
                    event.finalGrade,
                    resourceProvider.getString(R.string.final_grade_title)
                )
            } else return
        } else if (event is ReservationEvent.ReservationIdLoaded) {
            val reservationView: ReservationView? = presenter.view
            if (reservationView != null) {
                // The invoice fragment gets only the id and uses its own fixed toolbar title.
                reservationView.showReservationId(event.reservationId)
            } else return
        } else throw NoWhenBranchMatchedException()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
