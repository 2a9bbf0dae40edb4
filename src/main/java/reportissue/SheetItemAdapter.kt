package reportissue

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueFragment

/**
 * Hilt-style base of [ReportIssueFragment]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as ReportIssueFragment implements them.
 */
abstract class SheetItemAdapter : BaseScreenFragment(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    final override fun generatedComponent(): Any {
        // Double-checked, so one manager is built per fragment.
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Marked first, so a later attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as ReportIssueFragmentInjector).injectReportIssueFragment(this as ReportIssueFragment)
        }
    }

    abstract fun getLayoutId(): Int

    /** Binds the presenter and loads the fault types once the view exists. */
    abstract fun setupViews()

    /** Lets go of the presenter when the screen is destroyed. */
    abstract fun onCancelClicked()

    /** Drops the screen's running calls when it stops. */
    abstract fun onSendClicked()

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() = setupViews()

    override fun onStopCleanup() = onSendClicked()

    override fun releaseResources() = onCancelClicked()
}
