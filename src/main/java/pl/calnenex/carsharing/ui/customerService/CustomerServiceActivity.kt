/*
 * Hosts customer-service screens in a fragment container under a tinted toolbar with a back icon.
 * On a first creation, meaning no saved state, an OPEN_HELP extra set to true opens the
 * help-request screen. Backing out to a shallow stack clears the fault presenter's faults, summary
 * faults and category, then relaunches the main screen in a fresh task.
 */
package pl.calnenex.carsharing.ui.customerService

import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView

import app.customerservice.RequestHelpFragment
import app.fault.BindingActivity
import app.fault.FaultPresenter
import app.ui.binding.ConstraintRootBinding
import app.ui.binding.ToolbarAppBarBinding

import javax.inject.Inject

import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class CustomerServiceActivity : BindingActivity() {
  @Inject
  lateinit var mPresenter: FaultPresenter

  // Inflated on first use; a missing fragment container fails the same way a generated view binding does
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    val view = layoutInflater.inflate(R.layout.activity_customer_service, null, false)
    val container: FragmentContainerView? = ViewBindings.findChildViewById(view, com.appsflyer.R.id.container)
    if (container == null) {
      val resourceName = view.resources.getResourceName(com.appsflyer.R.id.container)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    // The container is only checked, not kept; the binding wraps just the root layout.
    ConstraintRootBinding(view as ConstraintLayout)
  }

  override val viewBinding: ViewBinding
    get() = binding

  override fun onDataReset() = Unit

  override fun init() {
    // Reading binding.root inflates the layout if nothing has yet, and the toolbar is bound from
    // inside that root.
    val toolbarBinding = ToolbarAppBarBinding.bind(binding.root)
    toolbarBinding.toolbarView.apply {
      setBackgroundColor(ContextCompat.getColor(context, R.color.colorSecondaryLight))
      showBackIcon()
    }
    setupToolbar(toolbarBinding)
  }

  override fun onUiReady() = Unit

  override fun onBackPressed() {
    super.onBackPressed()
    // This runs after super has handled the press, so the count is what remains. With one entry or
    // none left, fault state is reset and MainActivity reopens; with two or more, nothing else
    // happens.
    if (supportFragmentManager.backStackEntryCount < 2) {
      mPresenter.faultLogic.apply {
        clearFaults()
        clearSummaryFaults()
        clearCategory()
      }
      Intent(this, MainActivity::class.java).apply {
        // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity ends up alone instead
        // of stacking above this screen.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(this)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState == null) {
      intent.extras?.let {
        if (it.getBoolean("OPEN_HELP", false)) {
          showScreen(RequestHelpFragment(), getString(R.string.customer_service_title))
        }
      }
    }
  }
}
