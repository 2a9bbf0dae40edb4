/*
 * Holds the saved-state handle and view model lifecycle passed through its Builder. The factory
 * entry point it implements answers with maps that hold nothing.
 */
package app.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * A view model's component (Hilt's view model component). The app declares no Hilt view models,
 * so its maps are empty.
 */
class ViewModelSubcomponent(
    @JvmField val savedStateHandle: SavedStateHandle?,
    @JvmField val viewModelLifecycle: ViewModelLifecycle?
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * With no entries, Hilt's factory finds no provider for any view model class.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = emptyMap()

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Either setter may be skipped, since build passes null for any value not set. The setters can
     * be called in any order, and the last value set wins.
     */
    class Builder(private val savedStateHandleHolder: SavedStateHandleHolder) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            savedStateHandle = handle
            return this
        }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
            viewModelLifecycle = lifecycle
            return this
        }

        // A new component is made on each build call, so two builds from one builder share the
        // same handle and lifecycle objects.
        override fun build(): ViewModelComponent = ViewModelSubcomponent(savedStateHandle, viewModelLifecycle)
    }
}
