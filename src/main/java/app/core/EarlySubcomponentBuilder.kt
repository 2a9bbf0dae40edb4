package app.core

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Builds the component an activity keeps across configuration changes (Hilt's retained
 * component), the parent of each activity component.
 */
class EarlySubcomponentBuilder(private val appComponent: AppComponent) : ActivityRetainedComponentBuilder {

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
        savedStateHandleHolder = holder
        return this
    }

    override fun build(): ActivityRetainedComponent =
        RetainedSubcomponent(appComponent, requireNotNull(savedStateHandleHolder))
}
