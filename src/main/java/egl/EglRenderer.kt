/*
 * Presents frames on an EGL window surface: attachSurface wraps the next channel's surface and
 * makes it current, presentFrame stamps and swaps each non-skipped frame, and release frees the
 * surface and then the core. attachSurface must run first, because surface is lateinit.
 */
package egl

import android.opengl.EGL14
import app.egl.EglCore
import app.egl.EglWindowSurface
import channel.Channel
import channel.FrameResult
import channel.Renderer
import output.ContentBinding
import output.ContentItem

internal class EglRenderer : Renderer {

    private val eglCore: EglCore = EglCore(EGL14.EGL_NO_CONTEXT)

    private lateinit var surface: EglWindowSurface

    override val channel: Channel = Channel.Default

    override fun attachSurface(next: Channel) {
        super.attachSurface(next)
        // The cast throws unless the channel is a ContentBinding, and !! throws when it holds no
        // surface.
        val binding = next as ContentBinding
        val surface = binding.surface!!

        this.surface = EglWindowSurface(
            eglCore = eglCore,
            surface = surface,
            releaseSurface = false
        )
        this.surface.makeCurrent()
    }

    override fun presentFrame(
        state: FrameResult.Frame<*>,
        flag: Boolean
    ): FrameResult<ContentItem> {
        return when (state) {
            is FrameResult.Skipped -> FrameResult.Skipped(ContentItem)
            else -> {
                // Throws if the timestamp is not a Long.
                val timestamp = state.timestamp as Long

                // timestamp is in microseconds, presentation time expects nanoseconds
                surface.setPresentationTime(timestamp * 1000)
                surface.swapBuffers()

                FrameResult.Frame(ContentItem)
            }
        }
    }

    override fun release() {
        surface.release()
        eglCore.release()
    }

}
