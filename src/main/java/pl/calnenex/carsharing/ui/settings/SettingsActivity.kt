/*
 * Hosts the settings screens and chooses which fragment to show from boolean intent extras, but
 * only on a fresh start and not when saved state is being restored. The flags are checked in a
 * fixed order and the first true one wins. If no flag is true, or there are no extras at all, the
 * profile is shown. Some branches call showFragment twice so that the profile is shown before the
 * target screen. IntentFactory and makeVerificationPayment both lead to the header-carrying
 * browser screen.
 */
package pl.calnenex.carsharing.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.maintenance.BaseActivity
import app.browser.BrowserFragment
import databinding.ActivityProfileBinding
import app.ui.binding.ToolbarAppBarBinding
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.drivinglicence.FillDrivingLicenceFragment
import address.EditProfileFragment
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.interceptors.CloudHostInterceptor
import pl.express.traficar.R
import app.profile.ProfileFragment
import security.SecurityFragment
import app.switchaccount.SwitchAccountFragment
import app.address.FillDataFragment
import app.carsharing.support.showShortToast
import verification.DeviceVerificationFragment
import java.time.LocalDateTime

class SettingsActivity : SettingsHiltActivity() {

    /**
     * The lazy is not thread safe, so it should only be touched from the main thread. It inflates
     * activity_profile with no parent and fails at once with the resource name if the container
     * view is missing, rather than failing later when a fragment is placed.
     */
    val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_profile, null, false)
        // The layout must contain the fragment container.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.container) == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ActivityProfileBinding(view as ConstraintLayout)
    }

    /**
     * The first call here triggers the lazy inflation above.
     */
    override fun getBinding(): ViewBinding = viewBinding

    /**
     * Nothing is scheduled by this activity, so there is nothing to cancel.
     */
    override fun cancelPendingTasks() {}

    override fun init() {
        // The toolbar views are looked up inside the same inflated root, so the toolbar must be
        // part of activity_profile.
        setupToolbar(ToolbarAppBarBinding.bind(viewBinding.root))
    }

    /**
     * No resources are held that need releasing.
     */
    override fun releaseResources() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the activity is being recreated. In that case no fragment is
        // added and the language toast is not repeated.
        if (savedInstanceState == null) {
            // With no extras the safe call yields null, and null == true is false, so control
            // falls through to the next check.
            if (intent.extras?.getBoolean("OPEN_HELP", false) == true) {
                showFragment(
                    BrowserFragment.newInstance(getString(R.string.help_url), false),
                    getString(R.string.menu_help)
                )
            } else if (intent.extras?.getBoolean("OPEN_REGULATIONS", false) == true) {
                showFragment(
                    BrowserFragment.newInstance("https://carsharing.example/terms-spot/", true),
                    getString(R.string.regulations_title)
                )
            } else if (intent.extras?.getBoolean("OPEN_SECURITY", false) == true) {
                // Order matters here: the profile is shown first, and the security screen is the
                // last one shown.
                showFragment(
                    ProfileFragment(), getString(R.string.profile)
                )
                showFragment(
                    SecurityFragment(), getString(R.string.security_title)
                )
            } else if (intent.extras?.getBoolean("BUNDLE_EDIT_PROFILE", false) == true) {
                showFragment(
                    ProfileFragment(), getString(R.string.profile)
                )
                showFragment(
                    EditProfileFragment(), getString(R.string.profile_edit)
                )
            } else if (intent.extras?.getBoolean("OPEN_SWITCH_ACCOUNTS", false) == true) {
                // A missing IS_BUSINESS_TRIP_FLOW key reads as false, and that value is passed on
                // to the fragment's arguments.
                intent.extras?.let {
                    val isBusinessTripFlow = it.getBoolean("IS_BUSINESS_TRIP_FLOW")
                    showFragment(SwitchAccountFragment().apply {
                        arguments = bundleOf("IS_BUSINESS_TRIP_FLOW" to isBusinessTripFlow)
                    }, getString(R.string.proile_switch_account_fragment_header))
                }
            } else if (intent.extras?.getBoolean("OPEN_VERIFY_DEVICE", false) == true) {
                // VEHICLE_ID and PACKAGE_ID fall back to 0 when absent. PACKAGE_TYPE must be
                // present, because the cast to the non-null PackageType fails on a missing extra.
                showFragment(
                    DeviceVerificationFragment.newInstance(
                        vehicleId = intent.getLongExtra("VEHICLE_ID", DEFAULT_VALUE.toLong()),
                        vehicleName = intent.getStringExtra("VEHICLE_NAME"),
                        packageType = intent.getSerializableExtra("PACKAGE_TYPE") as PackageType,
                        packageId = intent.getLongExtra("PACKAGE_ID", DEFAULT_VALUE.toLong()),
                        parkingId = null,
                        vehicleClassId = null,
                        startDate = null,
                        qrScan = intent.getBooleanExtra("QR_SCAN", false)
                    ),
                    getString(R.string.empty_string)
                )
            } else if (intent.extras?.getBoolean("OPEN_VERIFY_DEVICE_SPOT", false) == true) {
                // In the spot variant the vehicle and package ids are null instead. PARKING_ID,
                // VEHICLE_CLASS_ID and VEHICLE_SPOT_ID fall back to 0, and DELIVERY_PRICE falls
                // back to 0.0. START_DATE may be absent, since its cast is nullable.
                showFragment(
                    DeviceVerificationFragment.newInstance(
                        vehicleId = null,
                        vehicleName = intent.getStringExtra("VEHICLE_NAME"),
                        packageType = intent.getSerializableExtra("PACKAGE_TYPE") as PackageType,
                        packageId = null,
                        parkingId = intent.getIntExtra("PARKING_ID", DEFAULT_VALUE),
                        vehicleClassId = intent.getIntExtra("VEHICLE_CLASS_ID", DEFAULT_VALUE),
                        startDate = intent.getSerializableExtra("START_DATE") as LocalDateTime?,
                        vehicleSpotId = intent.getIntExtra("VEHICLE_SPOT_ID", DEFAULT_VALUE),
                        deliveryPrice = intent.getDoubleExtra("DELIVERY_PRICE", DEFAULT_VALUE.toDouble()),
                        backToList = intent.getBooleanExtra("BACK_TO_LIST", false)
                    ),
                    getString(R.string.empty_string)
                )
            } else if (intent.extras?.getBoolean("OPEN_VERIFY_DEVICE_WITH_RADAR", false) == true) {
                // Uses the two-argument newInstance overload with fixed boolean values and no
                // extras read.
                showFragment(
                    DeviceVerificationFragment.newInstance(true, false),
                    getString(R.string.empty_string)
                )
            } else if (intent.extras?.getBoolean("OPEN_FILL_USER_DATA", false) == true) {
                // These two data-filling screens are shown with a null title.
                showFragment(FillDataFragment(), null)
            } else if (intent.extras?.getBoolean("OPEN_FILL_USER_DRIVING_LICENSE_DATA", false) == true) {
                showFragment(FillDrivingLicenceFragment(), null)
            } else if (intent.extras?.getBoolean("OPEN_WEBVIEW_WITH_HEADERS", false) == true) {
                // If REDIRECT_URL is missing, nothing is shown at all and the activity stays
                // without a fragment. WEB_VIEW_ENABLED defaults to true.
                intent.getStringExtra("REDIRECT_URL")?.let { redirectUrl ->
                    showFragment(
                        BrowserFragment.newInstanceWithHeaders(redirectUrl, intent.getBooleanExtra("WEB_VIEW_ENABLED", true)),
                        getString(R.string.av_title)
                    )
                }
            } else {
                showFragment(
                    ProfileFragment(), getString(R.string.profile)
                )
            }

            // This check runs after and independently of whichever screen was chosen above.
            if (intent.extras?.getBoolean("REFRESH_LANGUAGE", false) == true) {
                showShortToast(R.string.language_changed)
            }
        }
    }

    /**
     * Opens the verification page of the chosen strategy in the browser screen; the strategy name
     * goes after "STRATEGY=".
     */
    fun makeVerificationPayment(strategy: String, isAccountVerified: Boolean) {
        // The strategy is appended verbatim with no encoding, so "X" gives the constant followed
        // by X. That string then goes through CloudHostInterceptor.CARSHARE.page.
        // isAccountVerified fills the same flag slot that WEB_VIEW_ENABLED fills in the intent
        // branch.
        showFragment(
            BrowserFragment.newInstanceWithHeaders(CloudHostInterceptor.CARSHARE.page(VERIFICATION_STRATEGY_URL + strategy), isAccountVerified),
            getString(R.string.av_title)
        )
    }

    /**
     * The keys written here must match those read in the OPEN_WEBVIEW_WITH_HEADERS branch of
     * onCreate. A nullable context is passed straight to the Intent constructor.
     */
    object IntentFactory {
        fun createIntent(context: Context?, url: String, isWebViewEnabled: Boolean): Intent {
            return Intent(context, SettingsActivity::class.java).apply {
                this.putExtra("OPEN_WEBVIEW_WITH_HEADERS", true)
                this.putExtra("REDIRECT_URL", url)
                this.putExtra("WEB_VIEW_ENABLED", isWebViewEnabled)
            }
        }
    }
    companion object {
        /**
         * Fallback for missing numeric extras, converted to Long or Double where a reader needs
         * it.
         */
        const val DEFAULT_VALUE = 0

        /**
         * The URL ends with "STRATEGY=" so that a strategy name can be appended directly.
         */
        private const val VERIFICATION_STRATEGY_URL =
            "https://api-cloud.carshare.example/eaw-rest-api/user/verification/strategy?STRATEGY="
    }
}
