package app.map.callbacks

/**
 * Adds no members. It only names androidx.lifecycle.d_2 within this package.
 */
internal interface MapLifecycleOwner : androidx.lifecycle.d_2
