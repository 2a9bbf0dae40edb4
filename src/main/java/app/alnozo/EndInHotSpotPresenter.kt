/*
 * Adds only a resource provider, which the fragment uses to format its texts.
 */
package app.alnozo

import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import javax.inject.Inject

class EndInHotSpotPresenter @Inject constructor(
    val resProvider: ResourceProvider,
) : ScreenPresenter<EndInHotSpotView, Any>()
