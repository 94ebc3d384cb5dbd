/*
 * Turns three optional image-filter settings into GL renderers and puts each one into its own slot
 * of an OpenGlView: smooth in slot 0, brightness in slot 1, LUT in slot 2. Each handler remembers
 * the last setting it got and resets its slot to no filter when the same setting comes again. It
 * then builds a fresh renderer with a full-screen quad and identity matrices, tunes it from the
 * setting's intensity and hands it to applyRenderer. A null setting leaves a NoFilterRender in the
 * slot.
 */
package app.player.listener

import app.channel.support.MultiTaskFactory
import android.content.Context
import android.graphics.BitmapFactory
import android.opengl.Matrix
import co.dalleno.rtmp.rtplibrary.view.OpenGlView
import glrender.BaseRender
import glrender.BrightnessRender
import glrender.LutRender
import glrender.NoFilterRender
import glrender.SmoothRender
import image.filter.Brightness
import image.filter.Lut
import image.filter.Smooth
import iostream.ByteStreams
import java.nio.ByteBuffer

class GlViewRenderer(val glView: OpenGlView) : PlayerEventListener {
    val context: Context = glView.context
    /**
     * Each of these three fields holds the last value passed to its handler and is compared with
     * equals to spot a repeat.
     */
    var watermark: Brightness? = null
    var logo: Lut? = null
    var textureSource: Smooth? = null

    override fun onPlayerEvent(brightness: Brightness?) {
        // A repeat first clears slot 1 to no filter, and then the rebuilt renderer below replaces
        // it.
        if (brightness == watermark) {
            applyRenderer(1, null)
        }

        watermark = brightness

        val gRenderer: BrightnessRender? = if (brightness == null) {
            null
        } else {
            val renderer = BrightnessRender()

            // The program and every handle start at -1, read from this one-element array.
            val program = intArrayOf(-1)
            val i = 0
            renderer.program = program[i]
            renderer.positionHandle = intArrayOf(renderer.program)[i]

            renderer.texCoordHandle = intArrayOf(renderer.program)[i]
            renderer.mvpMatrixHandle = intArrayOf(renderer.program)[i]
            renderer.texMatrixHandle = intArrayOf(renderer.program)[i]
            renderer.samplerHandle = intArrayOf(renderer.program)[i]
            renderer.brightnessHandle = intArrayOf(renderer.program)[i]
            renderer.brightness = 0.5f

            // The buffer is 80 bytes, which is 20 floats of 4 bytes each: four vertices of x, y,
            // z, u and v forming a full-screen quad.
            val buffer =
                MultiTaskFactory.toFloatBuffer(ByteBuffer.allocateDirect(80))
            renderer.vertexBuffer = buffer
            // position(0) rewinds the buffer so drawing reads from the first vertex.
            renderer.vertexBuffer.put(
                floatArrayOf(
                    -1.0f, -1.0f, 0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 0.0f, -1.0f, 1.0f, 0.0f,
                    0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f
                )
            ).position(0)

            Matrix.setIdentityM(renderer.mvpMatrix, 0)
            Matrix.setIdentityM(renderer.texMatrix, 0)

            // This replaces the 0.5 default. For example, an intensity of 100 gives 0.2.
            renderer.brightness = brightness.intensity / 500f

            renderer
        }

        applyRenderer(1, gRenderer)
    }


    override fun onSeekEvent(lut: Lut?) {
        if (lut == logo) {
            applyRenderer(2, null)
        }

        logo = lut

        val gRenderer: LutRender? = if (lut == null) {
            null
        } else {
            val renderer = LutRender()

            val program = intArrayOf(-1)
            val i = 0
            renderer.program = program[i]
            renderer.positionHandle = intArrayOf(renderer.program)[i]
            renderer.texCoordHandle = intArrayOf(renderer.program)[i]
            renderer.mvpMatrixHandle = intArrayOf(renderer.program)[i]
            renderer.texMatrixHandle = intArrayOf(renderer.program)[i]
            renderer.samplerHandle = intArrayOf(renderer.program)[i]
            // The LUT texture array starts as one entry holding the -1 program value.
            renderer.lutTextureIds = intArrayOf(renderer.program)
            renderer.intensity = 0.0f
            // lutLoaded stays false until the bitmap below has been decoded.
            renderer.lutLoaded = false

            renderer.vertexBuffer = MultiTaskFactory.toFloatBuffer(
                ByteBuffer.allocateDirect(
                    80
                )
            )
            renderer.vertexBuffer.put(
                floatArrayOf(
                    -1.0f, -1.0f, 0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 0.0f, -1.0f, 1.0f, 0.0f,
                    0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f
                )
            ).position(0)
            Matrix.setIdentityM(renderer.mvpMatrix, 0)
            Matrix.setIdentityM(renderer.texMatrix, 0)

            // use closes the raw resource stream even when reading throws.
            val stream = context.resources.openRawResource(lut.bitmapResourceId)
            val bytes = stream.use { ByteStreams.readBytes(it) }

            // the raw resource stores each half of the image bytes in reverse order
            bytes.reverse(0, (bytes.size / 2))
            // For an odd size such as 5, the first half is [0,2) and the second half is [2,5), so
            // the middle byte goes with the second half.
            bytes.reverse((bytes.size / 2), bytes.size)

            // decodeByteArray returns null when the bytes do not form a decodable image.
            renderer.lutBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

            renderer.lutLoaded = true
            // This maps intensity linearly onto 0.30 to 0.70: 0 gives 0.30, and 100 gives
            // (40+30)/100 = 0.70.
            renderer.intensity = (lut.intensity * 0.4f + 30f) / 100f

            renderer
        }

        applyRenderer(2, gRenderer)
    }

    override fun onStateChanged(smooth: Smooth?) {
        if (smooth == textureSource) {
            applyRenderer(0, null)
        }

        textureSource = smooth

        val gRenderer: SmoothRender? = if (smooth == null) {
            null
        } else {
            val renderer = SmoothRender()

            val program = intArrayOf(-1)
            val index = 0
            renderer.program = program[index]
            renderer.positionHandle = intArrayOf(renderer.program)[index]
            renderer.texCoordHandle = intArrayOf(renderer.program)[index]
            renderer.mvpMatrixHandle = intArrayOf(renderer.program)[index]
            renderer.texMatrixHandle = intArrayOf(renderer.program)[index]
            renderer.samplerHandle = intArrayOf(renderer.program)[index]
            renderer.offsetHandle = intArrayOf(renderer.program)[index]
            renderer.smoothnessHandle = -1
            renderer.scaleHandle = -1
            renderer.enabled = false

            val buffer = MultiTaskFactory
                .toFloatBuffer(ByteBuffer.allocateDirect(80))
            renderer.vertexBuffer = buffer
            renderer.vertexBuffer.put(
                floatArrayOf(
                    -1.0f, -1.0f, 0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 0.0f, -1.0f, 1.0f, 0.0f,
                    0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f
                )
            ).position(0)

            Matrix.setIdentityM(renderer.mvpMatrix, 0)
            Matrix.setIdentityM(renderer.texMatrix, 0)
            renderer.offset = 0.47f
            renderer.smoothness = 0.42f
            // These three defaults are set first, then offset and scale are replaced just below
            // and smoothness is replaced from the setting.
            renderer.scale = 0.34f

            renderer.offset = 0.0f
            renderer.scale = 0.5f

            // For example, an intensity of 42 gives a smoothness of 0.42.
            renderer.smoothness = smooth.intensity / 100f
            // The renderer is enabled only after all of its parameters are set.
            renderer.enabled = true

            renderer
        }

        applyRenderer(0, gRenderer)
    }

    /**
     * type is the slot index: 0 for smooth, 1 for brightness, 2 for LUT. A null renderer becomes a
     * NoFilterRender, so glView always gets a non-null renderer.
     */
    fun applyRenderer(type: Int, renderer: BaseRender?) {
        var renderer = renderer
        if (renderer == null)
            renderer = NoFilterRender()
        glView.d(type, renderer)
    }
}
