package app.map.callbacks

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Adds no members. It only names DefaultLifecycleObserver within this package.
 */
internal interface MapLifecycleOwner : DefaultLifecycleObserver
