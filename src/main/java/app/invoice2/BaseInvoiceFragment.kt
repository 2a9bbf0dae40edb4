package app.invoice2

import account.AccountService2
import android.content.Context
import app.analytics.EventSink
import app.core.AppComponent
import app.core.FragmentComponentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.base.BaseFragment

/**
 * Hilt-style base of [InvoiceFragment]: builds its fragment component on demand and, on the first
 * attach, gives the screen its presenter from the app's invoice request, account and analytics.
 * [onCloseClicked] runs when the screen lets go of its presenter, [onBackClicked] on back.
 */
abstract class BaseInvoiceFragment : BaseFragment(), GeneratedComponentManager<Any> {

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
            val app = (generatedComponent() as FragmentComponentInjector).appComponent
            (this as InvoiceFragment).mPresenter = InvoicePresenter(
                AppComponent.createInvoiceRequest(app),
                app.accountLogic.get() as AccountService2,
                app.analyticsManager.get() as EventSink,
            )
        }
    }

    override fun releasePresenter() {
        onCloseClicked()
    }

    override fun onBackPressed() {
        onBackClicked()
    }

    open fun onCloseClicked() {}

    open fun onBackClicked() {}
}
