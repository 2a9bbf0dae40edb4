package app.reservation.pricing

import android.content.Context
import app.maintenance.BaseScreenFragment
import app.maintenance.ScreenPresenter
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [ReservationPricingFragment]: V is the screen the presenter P shows on. It builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as ReservationPricingFragment implements them.
 */
abstract class BasePricingFragment<V, P : ScreenPresenter<*, *>> : BaseScreenFragment(), GeneratedComponentManager<Any> {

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

    private var contextWrapper: Context? = null

    /** The fragment's context wrapped for its component, as Hilt's fragments hand it out (the screen's layout manager takes it so). */
    override fun getContext(): Context? {
        val base = super.getContext() ?: return null
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(base, this).also { contextWrapper = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Marked first, so a later attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as ReservationPricingFragmentInjector).injectReservationPricingFragment(this as ReservationPricingFragment)
        }
    }

    abstract val layoutId: Int

    abstract var mPresenter: P

    /** Binds the presenter and loads the packages once the view exists. */
    abstract fun setUpViews()

    /** Runs once the views are set up. */
    abstract fun onUiReady()

    /** Stops the running animations. */
    abstract fun cancelAnimations()

    override fun getLayoutResId(): Int = layoutId

    override fun onViewReady() {
        setUpViews()
        onUiReady()
    }

    override fun onStopCleanup() = mPresenter.disposeAll()

    override fun releaseResources() = mPresenter.release()
}
