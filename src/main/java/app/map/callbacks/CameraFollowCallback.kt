/*
 * Chains a second camera move: when the first animation finishes, the stored update is animated on
 * the owning overlay's map, and a cancelled animation runs nothing.
 */
package app.map.callbacks

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap

class CameraFollowCallback(
    private val owner: UserLocationOverlay,
    private val update: CameraUpdate
) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        owner.map?.animateCamera(update)
    }

    override fun onCancel() {
    }
}
