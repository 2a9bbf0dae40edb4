/*
 * Forwards each render request, state and callback unchanged to a single Renderer instance it
 * creates itself.
 */
package app.render

import app.engine.RenderPass
import app.engine.RenderRequest
import app.engine.RenderState

class RenderDelegate {
    val renderer = Renderer()

    fun render(request: RenderRequest, state: RenderState, callback: RenderPass.RenderCallback) {
        renderer.execute(request, state, callback)
    }
}
