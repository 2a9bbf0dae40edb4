package app.core

import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Creates the provider of one of the app component's shared bindings: binding [id] is built once,
 * on the first get(), through AppComponent's SwitchingProvider, and every later get() gives that
 * same instance, so the screens, services and helpers share it (their state: the rental, the
 * account, the notifications). Built under a lock, as get() is called from background threads too.
 */
object ProviderFactory {
    @JvmStatic
    fun <T : Any> create(component: AppComponent, id: Int): Provider<T> =
        DoubleCheck.provider(AppComponent.SwitchingProvider<T>(component, id))
}
