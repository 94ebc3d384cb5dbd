/*
 * Renders a chain of GL filter layers to the screen. The first layer reads the buffer's
 * renderbuffer texture, and each later layer reads the previous layer's output. The screen
 * renderer draws the last output. updateLayerPositions rebuilds this wiring, so it needs calling
 * again after the layers list changes. drawScreen sets the screen's flip and rotation matrix,
 * picks a viewport for the scale mode and draws.
 */
package app.gl

import android.content.Context
import android.opengl.GLES20
import android.opengl.Matrix
import app.glfilter.GlProgramBase
import app.glmodel.Viewport
import app.glutil.RenderLog
import app.glutil.ScaleMode
import java.util.concurrent.atomic.AtomicBoolean

class GlRenderer {
    var width = 0
    var height = 0
    var videoWidth = 0
    var videoHeight = 0
    var context: Context? = null

    @JvmField
    val buffers: VideoRenderer = VideoRenderer(1)

    val screen = ScreenRenderer()
    val layers: ArrayList<GlProgramBase> = ArrayList()
    val ready = AtomicBoolean(false)

    fun drawScreen(
        videoWidth: Int,
        videoHeight: Int,
        scaleMode: ScaleMode,
        rotation: Int,
        flipVertical: Boolean,
        flipHorizontal: Boolean
    ) {
        val screen = this.screen
        RenderLog.log("drawScreen start")
        val scale = Pair(if (flipHorizontal) -1.0f else 1.0f, if (flipVertical) -1.0f else 1.0f)
        val matrix = screen.matrix
        Matrix.setIdentityM(matrix, 0)
        Matrix.scaleM(matrix, 0, scale.first, scale.second, 1.0f)
        // Because rotateM post-multiplies onto the scaled matrix, vertices are rotated first and
        // then flipped; rotation is in degrees about the negative z axis.
        Matrix.rotateM(matrix, 0, rotation.toFloat(), 0.0f, 0.0f, -1.0f)

        // The frame size comes from the screen renderer, while the videoWidth and videoHeight
        // arguments, which shadow the fields, give the area the frame is fitted into.
        val frameWidth = screen.videoWidth
        val frameHeight = screen.videoHeight
        val viewportX: Int
        val viewportY: Int
        val renderWidth: Int
        val renderHeight: Int

        // NONE draws at the target size from the origin, with no aspect correction.
        if (scaleMode == ScaleMode.NONE) {
            viewportX = 0
            viewportY = 0
            renderHeight = videoHeight
            renderWidth = videoWidth
        } else {
            val outputAspectRatio = frameWidth.toFloat() / frameHeight.toFloat()
            val viewAspectRatio = videoWidth.toFloat() / videoHeight.toFloat()
            // Adjust fits the whole frame inside the view; the other modes fill the view and crop.
            if (scaleMode == ScaleMode.Adjust) {
                // Example: a 1920x1080 frame in a 1080x1920 area gives renderHeight 1080*1080/1920
                // = 607 and viewportY (607-1920)/-2 = 656, a band centred vertically.
                if (outputAspectRatio > viewAspectRatio) {
                    renderHeight = (frameHeight * videoWidth) / frameWidth
                    renderWidth = videoWidth
                    viewportX = 0
                    viewportY = (renderHeight - videoHeight) / -2
                } else {
                    val scaledWidth = (frameWidth * videoHeight) / frameHeight
                    renderWidth = scaledWidth
                    viewportX = (scaledWidth - videoWidth) / -2
                    viewportY = 0
                    renderHeight = videoHeight
                }
            } else if (outputAspectRatio > viewAspectRatio) {
                val scaledWidth = (frameWidth * videoHeight) / frameHeight
                renderWidth = scaledWidth
                viewportX = (scaledWidth - videoWidth) / -2
                viewportY = 0
                renderHeight = videoHeight
            } else {
                renderHeight = (frameHeight * videoWidth) / frameWidth
                renderWidth = videoWidth
                viewportX = 0
                viewportY = (renderHeight - videoHeight) / -2
            }
        }

        val viewport = Viewport(viewportX, viewportY, renderWidth, renderHeight)
        GLES20.glViewport(viewport.x, viewport.y, viewport.width, viewport.height)
        screen.draw()
    }

    fun updateLayerPositions() {
        val size = layers.size
        for (i in 0..<size) {
            val inputTexture: Int = if (i == 0) {
                buffers.handles.renderbuffers[0]
            } else {
                layers[i - 1].outputTexture()
            }
            layers[i].inputTexture = inputTexture
        }

        // With no layers, the screen draws the buffer texture directly.
        screen.layerTexture = if (layers.isEmpty()) {
            buffers.handles.renderbuffers[0]
        } else {
            layers.last().outputTexture()
        }
    }

    fun replaceFirstLayer(layer: GlProgramBase) {
        // The list must be non-empty. The old layer's input texture and handles are read before
        // release and carried over to the new layer.
        val inputTexture = layers[0].inputTexture
        val handles = layers[0].handles
        layers[0].release()
        layers[0] = layer
        layers[0].inputTexture = inputTexture
        layers[0].initialize(this.width, this.height, this.videoWidth, this.videoHeight, context)
        // Handles are restored after initialize, so they replace whatever initialize set.
        layers[0].handles = handles
    }

}
