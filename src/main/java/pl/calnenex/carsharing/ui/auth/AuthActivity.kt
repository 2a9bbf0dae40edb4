/*
 * Hosts the login screen. On init it pads the root view by the system-bar insets, reads the
 * business-login flag and an optional email from the launching intent, and builds a LoginFragment
 * with matching arguments. The fragment is placed in the container through showFragment, which
 * does nothing while the activity is finishing or when a visible fragment with the same class tag
 * already exists. The layout binding is built lazily by hand and handed to the base class through
 * getBinding.
 */
package pl.calnenex.carsharing.ui.auth

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.auth.inject.AuthHiltActivity
import app.login.LoginFragment
import app.maintenance.BaseScreenFragment
import app.ui.binding.FrameLayoutBinding
import pl.express.traficar.R

class AuthActivity : AuthHiltActivity() {

    override fun cancelPendingTasks() {}

    override fun releaseResources() {
    }

    override fun init() {
        // Only top and bottom padding are applied, and the insets are returned unconsumed so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView) { v: View, insets: WindowInsetsCompat ->
            val systemBars: Insets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = systemBars.top,
                bottom = systemBars.bottom
            )
            insets
        }
        with(intent) {
            val isBusinessLogin = getBooleanExtra("IS_BUSINESS_LOGIN", false)
            val email = getStringExtra("EMAIL")

            // Business login always passes a suggestion, an empty string when no email was given,
            // while a non-business login passes one only when the email is present. The three
            // conditions cover every combination, so the else branch is never reached.
            val fragment: LoginFragment? = when {
                isBusinessLogin -> {
                    LoginFragment().apply {
                        arguments =
                            bundleOf("LOGIN_SUGGESTION" to (email ?: ""), "IS_BUSINESS_LOGIN" to true)
                    }
                }
                !isBusinessLogin && email == null -> {
                    LoginFragment()
                }
                !isBusinessLogin && email != null -> {
                    LoginFragment().apply {
                        arguments =
                            bundleOf("LOGIN_SUGGESTION" to email)
                    }
                }
                else -> {
                    null
                }
            }

            fragment?.let {
                showFragment(this@AuthActivity, fragment, addBackStack = false)
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun showFragment(
            activity: AuthActivity,
            fragment: BaseScreenFragment,
            addBackStack: Boolean
        ) {
            if (!activity.isFinishing) {
                val currentFragment: Fragment? = activity.supportFragmentManager
                    .findFragmentByTag(fragment.javaClass.canonicalName)

                // The tag is the fragment's canonical class name, so a visible instance of the
                // same class is kept, while a hidden one is replaced.
                if (currentFragment == null || !currentFragment.isVisible) {
                    val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction
                        .replace(R.id.container, fragment, fragment.javaClass.canonicalName)

                    if (addBackStack) fragmentTransaction.addToBackStack(null)

                    // Committing with state loss avoids the exception thrown after
                    // onSaveInstanceState, and executing pending transactions makes the fragment
                    // present before this method returns.
                    fragmentTransaction.commitAllowingStateLoss()
                    activity.supportFragmentManager.executePendingTransactions()
                }
            }
        }
    }
    private val binding: FrameLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_auth, null, false)
        val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.container))
            )
        FrameLayoutBinding(view as ConstraintLayout, container)
    }

    override fun getBinding(): ViewBinding = binding
}
