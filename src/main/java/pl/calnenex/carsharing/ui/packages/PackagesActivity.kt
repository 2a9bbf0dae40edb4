/*
 * Hosts the package screens: the lazy binding inflates the layout and throws if the fragment
 * container is missing, and init makes this activity the injected ManagementViewModel's router and
 * view and sets up the toolbar. The cancel and release hooks forward to that view model, and
 * onCreate shows PackagePagerFragment on a fresh start.
 */
package pl.calnenex.carsharing.ui.packages

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import app.ui.pager.BaseHiltActivity
import app.ui.pager.ManagementViewModel
import databinding.ActivityPackageBinding
import app.ui.binding.ToolbarAppBarBinding
import javax.inject.Inject
import zalnovan.PackagePagerFragment
import pl.express.traficar.R
import androidx.viewbinding.ViewBindings

class PackagesActivity : BaseHiltActivity() {

    @Inject
    lateinit var mPresenter: ManagementViewModel

    // Inflates the layout and makes sure the fragment container is present
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_package, null, false)
        if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.container) as FragmentContainerView?) == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        ActivityPackageBinding(view as ConstraintLayout)
    }

    override fun init() {
        mPresenter.router = this
        mPresenter.view = this

        ToolbarAppBarBinding.bind(binding.root).run {
            setupToolbar(this)
        }
    }

    override fun cancelPendingTasks() {
        mPresenter.disposeAll()
    }

    override fun releaseResources() {
        mPresenter.release()
    }

    override fun getBinding(): ViewBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The pager is added only when there is no saved state, because on recreation the fragment
        // manager restores the fragments that were already shown.
        if (savedInstanceState == null) {
            showScreen(PackagePagerFragment())
        }
    }
}
