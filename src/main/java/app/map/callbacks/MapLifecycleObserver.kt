/*
 * Marker type for map-related observers of lifecycle events, adding nothing to
 * DefaultLifecycleObserver.
 */
package app.map.callbacks

import androidx.lifecycle.DefaultLifecycleObserver

interface MapLifecycleObserver : DefaultLifecycleObserver
