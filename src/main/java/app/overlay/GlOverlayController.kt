/*
 * Drives three optional GL filter layers on an OpenGlView from player events: a brightness layer,
 * a LUT layer and a smoothing layer. Each handler adds its layer on the first non-null event,
 * updates the layer's parameters on every non-null event, and removes it on a null event. One
 * attached flag per layer keeps addFilter and removeFilter from being repeated. A
 * surface-destroyed callback clears all three flags without removing filters, so the next non-null
 * event after that adds the layer again.
 */
package app.overlay

import android.graphics.BitmapFactory
import android.opengl.Matrix
import android.view.SurfaceHolder
import app.channel.support.MultiTaskFactory
import app.player.listener.PlayerEventListener
import app.render.shader.BrightnessTextureProgram
import app.render.shader.SmoothingTextureProgram
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import image.filter.Brightness
import image.filter.Lut
import image.filter.Smooth
import lut.LutTextureProgram
import streams.StreamUtils
import surface.SurfaceHolderCallback
import java.nio.ByteBuffer

class GlOverlayController(
    private val openGlView: OpenGlView
) : PlayerEventListener {

    private val context = openGlView.context

    /**
     * Every GL handle starts at -1 and lutReady starts false, so no LUT bitmap counts as ready
     * until onSeekEvent decodes one.
     */
    private val bannerLayer = LutTextureProgram().apply {
        program = -1
        positionHandle = -1
        textureCoordHandle = -1
        mvpMatrixHandle = -1
        stMatrixHandle = -1
        samplerHandle = -1
        textureHandles = intArrayOf(-1)
        strength = 0f
        lutReady = false

        // Allocates 20 floats times 4 bytes, that is 80 bytes, of direct memory for the quad, and
        // rewinds to 0 so reading starts at the first vertex.
        vertexBuffer = MultiTaskFactory.toFloatBuffer(ByteBuffer.allocateDirect(VERTICES_DATA.size * FLOAT_SIZE_BYTES))
        vertexBuffer.put(VERTICES_DATA).position(0)
        // Identity matrices leave the quad's positions and texture coordinates unchanged.
        Matrix.setIdentityM(mvpMatrix, 0)
        Matrix.setIdentityM(stMatrix, 0)
    }

    private val zoomLayer = BrightnessTextureProgram().apply {
        program = -1
        positionHandle = -1
        textureCoordHandle = -1
        mvpMatrixHandle = -1
        stMatrixHandle = -1
        samplerHandle = -1
        brightnessHandle = -1
        brightness = 0f

        vertexBuffer = MultiTaskFactory.toFloatBuffer(ByteBuffer.allocateDirect(VERTICES_DATA.size * FLOAT_SIZE_BYTES))
        vertexBuffer.put(VERTICES_DATA).position(0)
        Matrix.setIdentityM(mvpMatrix, 0)
        Matrix.setIdentityM(stMatrix, 0)
    }

    private val alphaLayer = SmoothingTextureProgram().apply {
        program = -1
        positionHandle = -1
        textureCoordHandle = -1
        mvpMatrixHandle = -1
        stMatrixHandle = -1
        samplerHandle = -1
        smoothingHandle = -1
        textureSizeHandle = -1
        // Smoothing starts at 1, whereas the other two layers start their strength and brightness
        // at 0.
        smoothing = 1f

        vertexBuffer = MultiTaskFactory.toFloatBuffer(ByteBuffer.allocateDirect(VERTICES_DATA.size * FLOAT_SIZE_BYTES))
        vertexBuffer.put(VERTICES_DATA).position(0)
        Matrix.setIdentityM(mvpMatrix, 0)
        Matrix.setIdentityM(stMatrix, 0)
    }

    private var bannerAttached = false
    private var zoomAttached = false
    private var alphaAttached = false

    init {
        openGlView.holder.addCallback(object : SurfaceHolderCallback() {
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                bannerAttached = false
                zoomAttached = false
                alphaAttached = false
            }
        })
    }

    override fun onPlayerEvent(event: Brightness?) {
        val layer = zoomLayer
        if (event == null) {
            if (zoomAttached) {
                openGlView.removeFilter(layer)
                zoomAttached = false
            }
        } else {
            if (!zoomAttached) {
                openGlView.addFilter(layer)
                zoomAttached = true
            }
            // Intensity is divided by 50, so 25 gives 0.5 and 50 gives 1.0.
            layer.brightness = event.intensity / 50.0f
        }
    }

    override fun onSeekEvent(event: Lut?) {
        val layer = bannerLayer
        if (event == null) {
            if (bannerAttached) {
                openGlView.removeFilter(layer)
                bannerAttached = false
            }
        } else {
            if (!bannerAttached) {
                openGlView.addFilter(layer)
                bannerAttached = true
            }
            // The raw resource is read fully and closed by use before the bytes are rearranged.
            val stream = context.resources.openRawResource(event.bitmapResourceId)
            val bytes = stream.use { StreamUtils.readBytes(it) }
            // Reverse the first and the second half of the bytes, each in place
            var half = bytes.size / 2
            var low = 0
            var high = half - 1
            while (high > low) {
                val tmp = bytes[high]
                bytes[high] = bytes[low]
                bytes[low] = tmp
                high--
                low++
            }
            high = bytes.size - 1
            while (high > half) {
                val tmp = bytes[high]
                bytes[high] = bytes[half]
                bytes[half] = tmp
                high--
                half++
            }
            layer.lutBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            layer.lutReady = true
            // Maps intensity linearly onto 0.3 plus 0.004 per unit: intensity 0 gives 0.3 and 100
            // gives 0.7.
            layer.strength = (event.intensity.toFloat() * 0.4f + 30.0f) / 100.0f
        }
    }

    override fun onStateChanged(event: Smooth?) {
        val layer = alphaLayer
        if (event == null) {
            if (alphaAttached) {
                openGlView.removeFilter(layer)
                alphaAttached = false
            }
        } else {
            if (!alphaAttached) {
                openGlView.addFilter(layer)
                alphaAttached = true
            }
            // Intensity 100 gives a smoothing of 1.0, the same as the starting value.
            layer.smoothing = event.intensity.toFloat() / 100.0f
        }
    }

    private companion object {
        const val FLOAT_SIZE_BYTES = 4

        // x, y, z, u, v for each corner of a full-screen quad
        val VERTICES_DATA = floatArrayOf(
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
            -1f, 1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f
        )
    }
}
