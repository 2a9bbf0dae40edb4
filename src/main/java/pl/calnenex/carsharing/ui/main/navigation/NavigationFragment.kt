/*
 * Runs the app's navigation drawer as a fragment that acts as both the view and the router for an
 * injected presenter, which calls back into it to toggle menu items, the profile header, the grade
 * line, the payments badge and the verification section, or to start other screens with intents.
 * onViewReady binds the fragment to the presenter and subscribes to account-state changes, keeping
 * the subscription in the presenter's disposables. It then draws the first state from the account
 * logic, falling back to the config, and wires each menu item's click to a presenter method. The
 * presenter must be injected before onViewReady runs, and every binding access assumes the view
 * exists.
 */
package pl.calnenex.carsharing.ui.main.navigation

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import callbacks.PresenterCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.maintenance.viewBinding
import databinding.FragmentNavigationBinding
import app.carsharing.support.hide
import app.carsharing.support.show
import app.format.AppFormatter
import app.toast.MessageType
import dialog.spot.SpotDialogFragment as HubInfoDialog
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import app.membercode.MemberCodeDialog
import app.navigation.clicks.AccountStateHandler
import app.navigation.clicks.AccountView
import navigation.MainView
import app.navigation.clicks.NavigationHiltFragment
import app.navigation.clicks.NavigationPresenter
import app.navigation.clicks.StateChangeHandler
import pl.calnenex.carsharing.data.api.account.TraficarEvent
import pl.calnenex.carsharing.data.api.account.UserType
import pl.calnenex.carsharing.data.api.interceptors.CloudHostInterceptor
import pl.calnenex.carsharing.ui.futureReservation.ScheduleReservationActivity
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.others.OthersActivity
import pl.calnenex.carsharing.ui.packages.PackagesActivity
import pl.calnenex.carsharing.ui.payments.PaymentsActivity
import pl.calnenex.carsharing.ui.pro.ProActivity
import pl.calnenex.carsharing.ui.promotions.PromotionActivity
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.calnenex.carsharing.ui.start.StartActivity
import pl.express.traficar.R
import app.solveto.InitProgramFragment
import verifyaccount.VerifyAccountDialog

/**
 * Implements AccountView and MainView so that onViewReady can pass this same instance to both
 * bindView and setRouter.
 */
class NavigationFragment : NavigationHiltFragment(), AccountView, MainView {
    override fun getLayoutResId(): Int = R.layout.fragment_navigation
    /**
     * Binds FragmentNavigationBinding onto the layout returned by getLayoutResId.
     */
    val binding by viewBinding(FragmentNavigationBinding::bind)

    /**
     * Holds the view reference, config, account logic, resource provider and disposables that the
     * methods below read, so it must be injected before onViewReady runs.
     */
    @Inject
    lateinit var mPresenter: NavigationPresenter




    /**
     * Shows the placeholder and hides the Pro sign-up entry. onViewReady calls this after
     * updateRideStatus, so for a company account these settings override the ones updateRideStatus
     * just made.
     */
    override fun showBusinessProfile() {
        binding.programProPlaceholder.show()
        binding.navigationSignUpToProgramProTv.hide()
        binding.navigationProfileL.profileIcon.setImageResource(R.drawable.ic_business)
        binding.navigationProfileL.profileNameTv.text = resources.getString(R.string.profile_type_name_business)
    }

    /**
     * A View keeps one click listener, so whichever runs last decides what a tap does: the
     * listener set here, or the one set in onViewReady.
     */
    override fun showProgramProSignUp() {
        binding.programProPlaceholder.hide()
        binding.navigationSignUpToProgramProTv.show()
        binding.navigationSignUpToProgramProTv.run {
            // Inside run, an unqualified binding names the menu item's own binding when its type
            // declares one, because Kotlin resolves the lambda receiver before the fragment's
            // members.
            binding.menuItemTitle.text = context.getString(R.string.pro_header_title)
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            setOnClickListener {
                mPresenter.onModeClicked()
                openProDetails()
            }
        }
        // The Pro balance is hidden whenever the sign-up entry is offered.
        binding.programProBalanceTv.hide()
    }

    /**
     * Does nothing while the fragment has no context.
     */
    override fun openPaymentScreen(label: String) {
        context?.let { startActivity(Intent(it, PaymentsActivity::class.java)) }
    }

    /**
     * The "MemberCodeDialog" tag is the one hideCodeDialog looks up, and it uses the same
     * parentFragmentManager.
     */
    override fun showCarCode(carCode: String) {
        MemberCodeDialog
            .newInstance(carCode)
            .showFragment(parentFragmentManager, "MemberCodeDialog")
    }

    /**
     * Sets the label of the fill-data button.
     */
    override fun showTicket(text: String?) {
        binding.fillDataButton.text = text
    }

    /**
     * NEW_TASK together with CLEAR_TASK leaves StartActivity as the only activity in a fresh task,
     * so Back cannot return to this screen.
     */
    override fun openStartActivity() {
        val context = context ?: return
        val intent = Intent(context, StartActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)

    }

    override fun openPackages() {
        context?.startActivity(Intent(context, PackagesActivity::class.java))
    }

    /**
     * The two boolean extras tell SettingsActivity which page to open and that this is not the
     * business-trip flow.
     */
    override fun openSwitchAccounts() {
        val intent = Intent(context, SettingsActivity::class.java)
        intent.putExtra("OPEN_SWITCH_ACCOUNTS", true)
        intent.putExtra("IS_BUSINESS_TRIP_FLOW", false)
        startActivity(intent)
    }

    /**
     * The position argument is used as an ARGB colour to tint the grade's drawable, and rating
     * becomes its text. onViewReady passes in AppFormatter.ratingColor.
     */
    override fun showCodeError(position: Int, rating: String) {
        binding.navigationGradeTv.text = rating
        binding.navigationGradeTv.compoundDrawableTintList = ColorStateList.valueOf(position)
    }

    override fun openScheduledReservations() {
        context?.let { startActivity(Intent(it, ScheduleReservationActivity::class.java)) }
    }

    /**
     * The extra's key and its value are the same string.
     */
    override fun openFinalGrade() {
        val intent = Intent(context, OthersActivity::class.java)
        intent.putExtra("BUNDLE_FINAL_GRADE_ITEM", "BUNDLE_FINAL_GRADE_ITEM")
        startActivity(intent)
    }

    /**
     * The label passed in becomes the selected_item extra of OthersActivity.
     */
    override fun openTitledScreen(label: String) {
        val context = context ?: return
        val intent = Intent(context, OthersActivity::class.java)
        intent.putExtra("selected_item", label)
        startActivity(intent)
    }

    /**
     * Changes only the header icon and name. Unlike showBusinessProfile, it leaves the Pro views
     * alone.
     */
    override fun showEmployeeProfile() {
        binding.navigationProfileL.profileIcon.setImageResource(R.drawable.ic_business)
        binding.navigationProfileL.profileNameTv.text = resources.getString(R.string.profile_type_name_employee)

    }

    /**
     * Uses the same task-clearing flags as openStartActivity, so MainActivity restarts as the root
     * of a new task.
     */
    override fun openMainActivity() {
        val context = context ?: return
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    /**
     * Writes count into the payments item's badge and makes it visible, for example 3 shows "3".
     * hideBadge hides it again.
     */
    override fun showSnackbar(count: Int) {
        binding.navigationPaymentsTv.binding.menuItemValue.text = count.toString()
        binding.navigationPaymentsTv.binding.menuItemValue.visibility = View.VISIBLE
    }

    /**
     * The child fragment manager ties this dialog to the lifecycle of this fragment.
     */
    override fun showInitProgramDialog() {
        InitProgramFragment().show(childFragmentManager, "InitProgramFragment")
    }

    // Shows only the menu items that fit the account and connection state
    override fun updateRideStatus(
        isLogged: Boolean, isPro: Boolean, isOffline: Boolean, isEditing: Boolean,
        isVerified: Boolean, showVerification: Boolean, showSwitchAccount: Boolean,
        eventTabEnabled: TraficarEvent?
    ) {
        // Google Play services are treated as unavailable while the fragment is detached, which
        // hides scheduled reservations.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val isGMSAvailable = if (context == null) false else
            googleApiAvailability.isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
        // The rule used for each item: anything that needs the network needs both isLogged and
        // !isOffline.
        binding.navigationPaymentsTv.visibility = if (isLogged && !isOffline) View.VISIBLE else View.GONE
        binding.navigationHistoryTv.visibility = if (isLogged) View.VISIBLE else View.GONE
        binding.navigationPromotionTv.visibility = if (isLogged && !isOffline) View.VISIBLE else View.GONE
        // Scheduled reservations need the login, editing mode and Google Play services all at
        // once.
        binding.navigationScheduledReservationTv.visibility =
            if (isLogged && isEditing && isGMSAvailable) View.VISIBLE else View.GONE
        binding.navigationTraficarPolecamTv.visibility = if (isLogged && !isOffline) View.VISIBLE else View.GONE

        // The log-in entry is shown only when logged out and online.
        binding.navigationLogInTv.visibility = if (!isLogged && !isOffline) View.VISIBLE else View.GONE

        // Example: logged in, online, isVerified false gives GONE for both grade views, whatever
        // the balance.
        binding.navigationGradeTitleTv.visibility = if (isLogged && !isOffline && isVerified) View.VISIBLE else View.GONE
        binding.navigationGradeTv.visibility = if (isLogged && !isOffline && isVerified) View.VISIBLE else View.GONE

        binding.navigationHelpTv.visibility = if (isLogged) View.VISIBLE else View.GONE
        binding.navigationPackagesTv.visibility = if (isLogged && !isOffline) View.VISIBLE else View.GONE

        // A logged-out header ignores taps, so onEditProfileClicked is not reached.
        binding.navigationProfileL.profileLayout.isEnabled = isLogged
        binding.navigationProfileL.switchAccount.visibility = if (showSwitchAccount) View.VISIBLE else View.GONE
        binding.programProBalanceTv.visibility = if (isPro && !isOffline) View.VISIBLE else View.GONE
        binding.navigationPriceListTv.visibility = if (!isOffline) View.VISIBLE else View.GONE
        binding.navigationSignUpToProgramProTv.visibility = if (!isOffline) View.VISIBLE else View.GONE
        // Offline swaps the Pro sign-up entry for the placeholder.
        binding.programProPlaceholder.visibility = if (isOffline) View.VISIBLE else View.GONE

        // With isVerified true both views are GONE. Otherwise showVerification picks between them:
        // true shows verifyingLayout, false shows the unlock group.
        binding.unlockCarsharingGroup.visibility = if (!showVerification && !isVerified) View.VISIBLE else View.GONE
        binding.verifyingLayout.visibility = if (showVerification && !isVerified) View.VISIBLE else View.GONE

        // A null event counts as a disabled tab.
        val isEventTabEnabled = eventTabEnabled?.isEventTabEnabled == true
        if (isEventTabEnabled) {
            binding.navigationTraficarEventTv.show()
            // When tabName is null the item keeps whatever title it had before.
            if (eventTabEnabled?.tabName != null) {
                binding.navigationTraficarEventTv.binding.menuItemTitle.text = eventTabEnabled.tabName
            } else {
                binding.navigationTraficarEventTv.show()
            }
        } else {
            binding.navigationTraficarEventTv.hide()
        }

        // When mPresenter.view is this fragment, showProgramProSignUp hides programProBalanceTv
        // again. It is called only for a non-pro user online, whose balance is already GONE.
        if (!isPro && !isOffline) {
            mPresenter.view?.showProgramProSignUp()
        }
    }

    /**
     * Uses the same context twice, once to call startActivity and once to build the intent.
     */
    override fun openPromotions() {
        context?.startActivity(
            Intent(
                context,
                PromotionActivity::class.java
            )
        )
    }

    /**
     * Passes the presenter's current view and handlers built from the presenter, and adds the
     * returned disposable to the same container that onViewReady's account subscription uses.
     */
    override fun subscribeToUpdates() {

        mPresenter.promotionLogic.fetchMemberCode(
            mPresenter.view,
            PresenterCallback(mPresenter),
            StateChangeHandler(mPresenter)
        )
            .addTo(mPresenter.disposables)
    }

    /**
     * Unlike showVerifying, this leaves verifyingLayout as it is.
     */
    override fun showUnlockGroup() {
        binding.unlockCarsharingGroup.show()
    }

    override fun showHubInfoDialog() {
        HubInfoDialog()
            .showFragment(parentFragmentManager, "HubInfoDialog")
    }

    /**
     * Keeps the two verification views exclusive, in the same way updateRideStatus does.
     */
    override fun showVerifying() {
        binding.run {
            verifyingLayout.show()
            unlockCarsharingGroup.hide()
        }
    }

    /**
     * Reverses showSnackbar's badge.
     */
    override fun hideBadge() {
        binding.navigationPaymentsTv.binding.menuItemValue.visibility = View.GONE
    }

    /**
     * Writes a fixed version string into the footer.
     */
    override fun showVersion() {
        binding.navigationVersionTv.text = "4.15.8"
    }

    /**
     * The extra makes SettingsActivity open on the user-data form.
     */
    override fun openFillUserData() {
        val intent = Intent(context, SettingsActivity::class.java)
        intent.putExtra("OPEN_FILL_USER_DATA", true)
        startActivity(intent)
    }

    /**
     * Puts the given name into the header. showLoggedOut passes the app name here instead.
     */
    override fun showAccountCode(fullName: String) {
        binding.navigationProfileL.navigationNameTv.text = fullName
    }

    /**
     * Shows the drawer as logged out, as onViewReady does without a user state: the app name in
     * place of the user name and every flag false.
     */
    override fun showLoggedOut() {
        showAccountCode(getString(R.string.app_name))
        updateRideStatus(false, false, false, false, false, false, false, null)
    }

    /**
     * Opens the member code dialog with no code, for the code to be entered.
     */
    override fun openCodeEntry() {
        MemberCodeDialog
            .newInstance(null)
            .showFragment(parentFragmentManager, "MemberCodeDialog")
    }

    /**
     * Finds the dialog by the tag that showCarCode and openCodeEntry use. If nothing matches, or
     * the fragment is another type, nothing happens.
     */
    override fun hideCodeDialog() {
        (parentFragmentManager.findFragmentByTag("MemberCodeDialog") as? MemberCodeDialog)?.dismiss()
    }

    /**
     * Both arguments are string resource ids that are passed to showInfoMessage.
     */
    override fun showErrorDialog(title: Int, message: Int) {
        showInfoMessage(title, message, MessageType.ERROR)
    }

    /**
     * Reuses the refuelling PIN error strings in an error message.
     */
    override fun showPinError() {
        showInfoMessage(R.string.refueling_pin_subtitle_error, R.string.refueling_pin_description_error, MessageType.ERROR)
    }

    /**
     * A finished rental leads to its grade.
     */
    override fun showRentCompleted() {
        openFinalGrade()
    }

    /**
     * Hands cleanup over to the presenter.
     */
    override fun releaseResources() {
        mPresenter.release()
    }

    /**
     * The extra makes SettingsActivity open on the driving-licence form.
     */
    override fun openFillDrivingLicenseData() {
        val intent = Intent(context, SettingsActivity::class.java)
        intent.putExtra("OPEN_FILL_USER_DRIVING_LICENSE_DATA", true)
        startActivity(intent)
    }

    /**
     * requireContext throws IllegalStateException when the fragment is detached, unlike the
     * context?.let methods above.
     */
    override fun openProDetails() {
        val intent = Intent(requireContext(), ProActivity::class.java)
        intent.putExtra("OPEN_DETAILS", true)
        startActivity(intent)
    }

    /**
     * Passes makeVerificationPayment to the dialog as its callback.
     */
    override fun showVerifyAccountDialog() {
        VerifyAccountDialog.newInstance(this::makeVerificationPayment)
            .showFragment(parentFragmentManager, "VerifyAccountDialog")
    }

    // Opens the settings screen on the verification page for the chosen strategy
    private fun makeVerificationPayment(strategy: String, docRequired: Boolean) {
        // The strategy is appended as the STRATEGY query parameter exactly as received; the cloud
        // host goes where carsharing.cloud.url points it.
        val url = CloudHostInterceptor.CLOUD.page("https://api-cloud.carsharing.example/eaw-rest-api/user/verification/strategy?STRATEGY=$strategy")
        // Hands the built URL and the docRequired flag to SettingsActivity's intent factory.
        startActivity(SettingsActivity.IntentFactory.createIntent(context, url, docRequired))
    }

    /**
     * The extra makes SettingsActivity open on profile editing.
     */
    override fun openEditProfileSettings() {
        val intent = Intent(context, SettingsActivity::class.java)
        intent.putExtra("BUNDLE_EDIT_PROFILE", true)
        startActivity(intent)
    }

    /**
     * The extra makes SettingsActivity open on help.
     */
    override fun openHelpSettings() {
        val intent = Intent(context, SettingsActivity::class.java)
        intent.putExtra("OPEN_HELP", true)
        startActivity(intent)
    }

    override fun openSettings() {
        startActivity(Intent(context, SettingsActivity::class.java))
    }

    /**
     * Runs in this order: bind, subscribe, draw the initial state, then wire the listeners. Every
     * mPresenter.view?. call below is skipped while view is null.
     */
    override fun onViewReady() {

        // Must come before the mPresenter.view calls below, which do nothing while the presenter
        // holds no view.
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        mPresenter.analyticsManager.trackScreenView()


        // Later account-state changes reach AccountStateHandler. Its disposable goes into the
        // presenter's container.
        mPresenter.accountLogic
            .observeAccountState()
            .subscribeBy(onNext = AccountStateHandler(mPresenter))
            .addTo(mPresenter.disposables)

        val userState = mPresenter.accountLogic.getUserState()
        val resources = mPresenter.resProvider
        val config = mPresenter.config
        // Only when both sources lack a user state does the drawer show as logged out, the same
        // way showLoggedOut does.
        if (userState == null && config.userState == null) {
            mPresenter.view?.showAccountCode(resources.getString(R.string.app_name))
            mPresenter.view?.updateRideStatus(false, false, false, false, false, false, false, null)
        } else {
            // The account logic's state wins and the config's state is the fallback. A null state
            // or a null accountCompleted counts as unverified.
            val userState = mPresenter.accountLogic.getUserState() ?: config.userState
            val verified = userState?.accountCompleted ?: false
            if (!verified) {
                // Asks the presenter for the verification status before the ride status is drawn.
                mPresenter.showVerificationStatus()
            }

            // Offline mode shows the employee header no matter what the account type is.
            if (config.isOffline) {
                mPresenter.view?.showEmployeeProfile()
            }
            userState?.let {
                // Maps the state onto the flags: logged in is true, Pro defaults to false, offline
                // and editing come from config, showVerification is waitingForVerification, and
                // the event tab is ixleraTab.
                mPresenter.view?.updateRideStatus(
                    true, it.prosumerProgramMember ?: false,
                    config.isOffline, config.isEditingMode,
                    verified, mPresenter.waitingForVerification,
                    it.profileSwitchEnabled, it.ixleraTab
                )
            }
            // Runs after updateRideStatus so it wins. For an online, non-Pro company,
            // updateRideStatus hides the placeholder and shows the sign-up entry, then this call
            // reverses both.
            if (userState?.userDetails?.accountType == UserType.COMPANY) {
                mPresenter.view?.showBusinessProfile()
            }
        }

        // An exact 0.0 balance shows the empty-field text with the colour for 5.0. Otherwise 4.2,
        // for example, shows formatRating(4.2) tinted with ratingColor(4.2).
        if (mPresenter.accountLogic.getBalance() == 0.0) {
            mPresenter.view?.showCodeError(
                AppFormatter.ratingColor(5.0, resources),
                resources.getString(R.string.final_grade_empty_field)
            )
        } else {
            mPresenter.view?.showCodeError(
                AppFormatter.ratingColor(mPresenter.accountLogic.getBalance(), resources),
                AppFormatter.formatRating(mPresenter.accountLogic.getBalance())
            )
        }
        // Fills in the version footer through the presenter's view.
        mPresenter.view?.showVersion()

        // Each item forwards to the presenter method named in its lambda, whatever that name
        // suggests. For example, the log-in item calls onHistoryClicked, so change a mapping only
        // together with the presenter.
        binding.navigationLogInTv.setOnClickListener {
            mPresenter.onHistoryClicked()
        }
        binding.navigationMapTv.setOnClickListener {
            mPresenter.onPaymentsClicked()
        }
        binding.navigationScheduledReservationTv.setOnClickListener {
            mPresenter.onReservationsClicked()
        }
        binding.navigationPromotionTv.setOnClickListener {
            mPresenter.onLanguageClicked()
        }
        binding.navigationHistoryTv.setOnClickListener {
            mPresenter.onBookingsClicked()
        }
        binding.navigationPriceListTv.setOnClickListener {
            mPresenter.onRateClicked()
        }
        binding.navigationPaymentsTv.setOnClickListener {
            mPresenter.onTermsClicked()
        }
        binding.navigationProfileL.profileLayout.setOnClickListener {
            mPresenter.onEditProfileClicked()
        }
        binding.navigationProfileL.switchAccount.setOnClickListener {
            mPresenter.onSwitchAccountsClicked()
        }
        binding.navigationGradeTv.setOnClickListener {
            mPresenter.onInfoClicked()
        }
        binding.navigationTraficarPolecamTv.setOnClickListener {
            mPresenter.onVersionClicked()
        }
        binding.navigationHelpTv.setOnClickListener {
            mPresenter.onVerifyAccountClicked()
        }
        binding.navigationPackagesTv.setOnClickListener {
            mPresenter.onSupportClicked()
        }
        // Replaces any listener that showProgramProSignUp set earlier, until that method runs
        // again.
        binding.navigationSignUpToProgramProTv.setOnClickListener {
            mPresenter.onPrivacyClicked()
        }
        binding.fillDataButton.setOnClickListener {
            mPresenter.onSignOutClicked()
        }
        binding.navigationTraficarEventTv.setOnClickListener {
            mPresenter.onSynerizeClicked()
        }
    }

    override fun onStopCleanup() {

    }

}
