/*
 * Hosts fault-reporting screens in a fragment container under a tinted toolbar with a back icon.
 * On a first creation, meaning no saved state, an OPEN_FAULT extra set to true opens the
 * problem-report screen. That screen receives the EXTRA_QR_CODE_FAULT string as its FAULT_QR_CODE
 * argument. Backing out to a shallow stack clears the fault presenter's faults, summary faults and
 * category, then relaunches the main screen in a fresh task.
 */
package pl.calnenex.carsharing.ui.fault

import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView

import app.ui.binding.ConstraintOnlyBinding
import app.ui.binding.ToolbarAppBarBinding

import base.ViewBindingActivity

import faults.FaultPresenter
import faults2.ReportProblemFragment

import javax.inject.Inject

import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class FaultActivity : ViewBindingActivity() {
  @Inject
  lateinit var mPresenter: FaultPresenter

  // Inflated on first use; a missing fragment container fails the same way a generated view binding does
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    val view = layoutInflater.inflate(R.layout.activity_fault, null, false)
    val container: FragmentContainerView? = ViewBindings.findChildViewById(view, com.appsflyer.R.id.container)
    if (container == null) {
      val resourceName = view.resources.getResourceName(com.appsflyer.R.id.container)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    // The container is only checked, not kept; the binding wraps just the root layout.
    ConstraintOnlyBinding(view as ConstraintLayout)
  }
  override val viewBinding: ViewBinding
    get() = binding

  override fun onDataReset() = Unit

  override fun init() {
    // Reading binding.root inflates the layout on first access, and the toolbar is bound from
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
    // This runs after super has handled the press. With one back-stack entry or none left, fault
    // state is reset and MainActivity relaunches; with two or more, nothing else happens.
    if (supportFragmentManager.backStackEntryCount < 2) {
      mPresenter.faultLogic.apply {
        clearFaults()
        clearSummaryFaults()
        clearCategory()
      }
      Intent(this, MainActivity::class.java).apply {
        // CLEAR_TASK with NEW_TASK empties the current task, leaving MainActivity alone in it.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(this)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState == null) {
      intent.extras?.let {
        if (it.getBoolean("OPEN_FAULT", false)) {
          showScreen(
            ReportProblemFragment().apply {
              // getStringExtra gives null when the extra is absent, and that null is stored under
              // FAULT_QR_CODE as it is.
              arguments = bundleOf(
                "FAULT_QR_CODE" to intent.getStringExtra("EXTRA_QR_CODE_FAULT")
              )
            },
            getString(R.string.fault_scan_qr_text)
          )
        }
      }
    }
  }

  companion object {
    const val defaultFlag = 0
  }
}
