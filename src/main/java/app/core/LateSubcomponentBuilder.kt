/*
 * Keeps the service passed to service() and builds a ServiceSubcomponent over the shared app
 * component from it, so service() has to be called before build().
 */
package app.core

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

/**
 * Builds a service's component (Hilt's service component) on the app's component.
 */
class LateSubcomponentBuilder(private val appComponent: AppComponent) : ServiceComponentBuilder {

    private var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
        this.service = service
        return this
    }

    /**
     * requireNotNull throws IllegalArgumentException if service() was never called.
     */
    override fun build(): ServiceComponent = ServiceSubcomponent(appComponent, requireNotNull(service))
}
