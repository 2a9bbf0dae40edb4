/*
 * Shows the profile menu and routes its taps to other screens, acting both as the presenter's
 * bound view and, through presenter.router, as its navigator. onViewReady does all the setup: it
 * binds itself, subscribes to rental state to track awaitingReservation, sets the edit badge from
 * the verification status in the host activity's intent, and wires each menu item. The edit item
 * reads presenter flags at tap time, so the values set earlier in onViewReady decide which of its
 * three outcomes runs. Navigation methods cast the host activity, so it must be a
 * BaseNavigationActivity, and a SettingsActivity for the fill-data dialog.
 */
package app.profile

import account.delete.DeleteAccountFragment
import account2.LanguagesFragment
import address.EditProfileFragment
import android.content.Intent
import app.aboutus.AboutUsFragment
import app.browser.BrowserFragment
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.ViewBindingDelegates
import app.privacy.PrivacyFragment
import rx.RxUtils
import app.toast.NotificationBar
import driver.documents.FillDataDialog
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.VerificationStatus
import pl.calnenex.carsharing.databinding.FragmentProfileBinding
import pl.calnenex.carsharing.ui.base.BaseActivity
import app.maintenance.BaseNavigationActivity
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.calnenex.carsharing.ui.start.StartActivity
import pl.express.traficar.R
import security.SecurityFragment

class ProfileFragment : BaseHiltDialogFragment(), ProfileView, ProfileStatusView {

    fun getPresenter(): ProfilePresenterContract = mPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_profile

    val binding by ViewBindingDelegates.fragmentViewBinding(this, FragmentProfileBinding::bind)

    override fun logOut() {
        (activity as BaseActivity).apply {
            val intent = Intent(this, StartActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK; the pair empties the back
            // stack, so Back cannot return to the signed-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun openRegulations() {
        val url = getString(R.string.regulations_mobile_url)
        (activity as BaseNavigationActivity).showScreen(
            BrowserFragment.newInstance(url), getString(R.string.regulations_title)
        )
    }

    override fun openHowItWorks() {
        val url = getString(R.string.know_how_url)
        (activity as BaseNavigationActivity).showScreen(
            BrowserFragment.newInstance(url), getString(R.string.know_how_title)
        )
    }

    override fun onStopCleanup() {

    }

    override fun releaseResources() {
        // Reverses the bindView done in onViewReady.
        mPresenter.detachView()
    }

    /**
     * Shows EditProfileFragment; the edit item calls this when editing is allowed.
     */
    override fun openDeleteAccount() {
        (activity as BaseNavigationActivity).showScreen(EditProfileFragment(), "")
    }

    /**
     * Shows DeleteAccountFragment; the delete-account menu item reaches this through the router.
     */
    override fun openPayments() {
        (activity as BaseNavigationActivity).showScreen(DeleteAccountFragment(), "")
    }

    override fun openAboutUs() {
        (activity as BaseNavigationActivity).showScreen(AboutUsFragment(), getString(R.string.about_us_title))
    }

    override fun openAdPreferences() {
        (activity as BaseNavigationActivity).showScreen(PrivacyFragment(), getString(R.string.menu_ad_pref))
    }

    override fun openSecurity() {
        (activity as BaseNavigationActivity).showScreen(SecurityFragment(), getString(R.string.security_title))
    }

    override fun showEditBadge() {
        with(binding) {
            // The badge always shows a count of one.
            profileEditBadge.text = "1"
            profileEditBadge.show()
        }
    }

    override fun showCannotEditError(title: String, desc: String) {
        // The bar uses the fixed cannot-edit strings, and its Understand button dismisses it.
        NotificationBar.Builder.make(
            requireView(),
            title = getString(R.string.cannot_edit_profile_title),
            description = getString(R.string.cannot_edit_profile_description)
        ) {
            type = app.toast.MessageType.ERROR

            setPositiveButton(getString(R.string.action_understand)) {
                dismiss()
            }
        }.show()
    }

    override fun showFillDataDialog() {
        val settingsActivity = activity as SettingsActivity
        // The host must be a SettingsActivity; its makeVerificationPayment is handed to the dialog
        // as a callback, and the dialog is shown under the FillDataDialog tag in the child
        // fragment manager.
        val dialog = FillDataDialog.newInstance(settingsActivity::makeVerificationPayment)
        dialog.show(childFragmentManager, "FillDataDialog")
    }

    override fun hideEditBadge() {
        binding.profileEditBadge.hide()
    }

    override fun openLanguage() {
        (activity as BaseNavigationActivity).showScreen(
            LanguagesFragment(), getString(R.string.language_title)
        )
    }

    companion object

    /**
     * Set by field injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: ProfilePresenter

    override fun onViewReady() {
        val presenter = mPresenter
        presenter.bindView(this)
        // Router calls from the click listeners below come back to this fragment.
        presenter.router = this
        // as? yields null when the extra is absent or is not a VerificationStatus, and null falls
        // to the hide-badge branch.
        val verification =
            activity?.intent?.extras?.getSerializable("BUNDLE_EDIT_PROFILE") as? VerificationStatus
        // The subscription is kept in presenter.disposables; success marks a reservation as
        // awaiting, which blocks profile editing, and an error clears that flag.
        RxUtils.addTo(
            presenter.rentalLogic.observeRentalState(
                presenter.view,
                onSuccess = { presenter.awaitingReservation = true },
                error = { presenter.awaitingReservation = false }),
            presenter.disposables
        )
        // Only VERIFYING and NOT_VERIFIED show the badge; every other status, or null, hides it.
        when (verification) {
            VerificationStatus.VERIFYING, VerificationStatus.NOT_VERIFIED -> {
                presenter.view?.showEditBadge()
                presenter.verificationStep = 0
            }

            else -> {
                presenter.view?.hideEditBadge()
            }
        }
        val accountVerification = presenter.accountLogic.getAccountVerification()
        // A null verification counts as data not filled, because null == true is false.
        presenter.subjectDataFilled = accountVerification?.subjectDataFilled == true
        with(binding) {
            // Decided at tap time. For example, data filled and user verified but
            // awaitingReservation true gives the cannot-edit error, while data not filled opens
            // the fill-data dialog whatever the other flags are.
            profileEdit.setOnClickListener {
                val canEdit = presenter.accountLogic.isUserVerified()
                if (!presenter.subjectDataFilled) {
                    showFillDataDialog()
                } else if (canEdit && !presenter.awaitingReservation) {
                    openDeleteAccount()
                } else {
                    showCannotEditError(
                        title = requireContext().getString(R.string.cannot_edit_profile_title),
                        desc = requireContext().getString(R.string.cannot_edit_profile_description)
                    )
                }
            }
            // The router is nullable, so these taps do nothing while it is unset.
            profileHowTv.setOnClickListener {
                presenter.router?.openHowItWorks()
            }
            profileRegulationTv.setOnClickListener {
                presenter.analyticsManager.trackRegulationsOpened()
                presenter.router?.openRegulations()
            }
            // The language item calls the fragment directly, not through the router.
            profileLanguageTv.setOnClickListener { openLanguage() }
            profileSecurityTv.setOnClickListener { presenter.router?.openSecurity() }
            profileAdPrefTv.setOnClickListener { presenter.router?.openAdPreferences() }
            profileLogOutTv.setOnClickListener { presenter.logOut() }
            profileAboutTraficarTv.setOnClickListener { presenter.router?.openAboutUs() }
            profileDeleteAccountTv.setOnClickListener { presenter.router?.openPayments() }
        }
        (activity as BaseNavigationActivity).setToolbarTitle(getString(R.string.profile))
    }
}
