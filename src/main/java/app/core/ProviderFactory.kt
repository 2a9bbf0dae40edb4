package app.core

/**
 * Creates the provider of an unscoped binding: each get() builds binding [id] anew through
 * AppComponent's SwitchingProvider (scoped bindings wrap the same provider in a double check).
 */
object ProviderFactory {
    @JvmStatic
    fun <T> create(component: AppComponent, id: Int): AppComponent.SwitchingProvider<T> =
        AppComponent.SwitchingProvider(component, id)
}
