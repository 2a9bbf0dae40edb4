package app.core

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * A service's component. A service's injector interface (the one its Hilt base casts
 * generatedComponent() to) is implemented here, its fields set from appComponent.
 */
class ServiceSubcomponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val service: Service
) : ServiceComponent, GeneratedComponent
