package app.core

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import pl.calnenex.carsharing.ui.App

/**
 * Base of the app's singleton component (AppComponent), as Hilt's runtime sees it: activities
 * reach it through the application's generatedComponent() and build their retained and activity
 * components from the early builder; services build theirs from the late builder.
 */
abstract class DaggerBase : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    abstract fun injectApp(app: App)

    abstract fun emptySetBinding()

    abstract fun subcomponentBuilderEarly(): EarlySubcomponentBuilder

    abstract fun subcomponentBuilderLate(): LateSubcomponentBuilder

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = subcomponentBuilderEarly()

    override fun serviceComponentBuilder(): ServiceComponentBuilder = subcomponentBuilderLate()

    /** The app binds no @DisableFragmentGetContextFix flag (the empty set of emptySetBinding()). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
