/*
 * Controls a FadeRenderer's fade for an OpenGL view: construction starts it in fade-in and
 * registers a surface callback, and each fade-out stamps the start time, switches status and
 * installs a completion callback under the renderer's lock.
 */
package video.fade

import android.view.SurfaceHolder
import app.render.FadeRenderer
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import video.control.FadeController
import video.surface.SurfaceCallbackAdapter

class GlViewFadeController(openGlView: OpenGlView) : FadeController {
    private val fadeState = FadeRenderer()

    // Hands the fade renderer to the view once its GL surface exists.
    private inner class SurfaceCallback(private val view: OpenGlView) : SurfaceCallbackAdapter() {
        override fun surfaceCreated(holder: SurfaceHolder) {
            view.a(fadeState)
        }
    }

    init {
        fadeState.status = FadeRenderer.FadeStatus.FADE_IN
        openGlView.holder.addCallback(SurfaceCallback(openGlView))
    }

    override fun fadeOut() {
        // Locking the renderer keeps time, status and callback updated together.
        synchronized(fadeState) {
            fadeState.fadeStartMillis = System.currentTimeMillis()
            fadeState.status = FadeRenderer.FadeStatus.FADE_OUT
            // An empty callback replaces any action an earlier fadeOutThen left pending.
            fadeState.callback = ({
            })
        }
    }

    override fun fadeOutThen(action: () -> Unit) {
        synchronized(fadeState) {
            fadeState.fadeStartMillis = System.currentTimeMillis()
            fadeState.status = FadeRenderer.FadeStatus.FADE_OUT
            fadeState.callback = ({
                action.invoke()
            })
        }
    }
}
