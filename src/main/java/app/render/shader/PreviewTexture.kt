/*
 * Owns an external OES camera texture with its SurfaceTexture and Surface, and computes where a
 * quarter-size inset of it sits. config needs a current GL context and must run before draw or
 * release. It creates the program, the texture and the lateinit surfaceTexture and surface, then
 * passes the SurfaceTexture to the ready callback so frames can be written into it. On each call,
 * draw rebuilds the MVP matrix from the two size providers, latches the newest frame, and sets
 * attributes, uniforms and the texture binding. release frees the program, the texture and both
 * surface objects.
 */
package app.render.shader

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Size
import android.view.Surface
import app.camera.StreamerViewSizeProperty
import app.camera.SurfaceViewSizeProperty
import app.dispatch2.DispatchingLambda
import glbuffer.toFloatBuffer
import glrender.RenderBase
import glutil.RenderLog
import java.nio.ByteBuffer
import show.grip.R

class PreviewTexture(
    getStreamerViewSize: StreamerViewSizeProperty,
    getSurfaceViewSize: SurfaceViewSizeProperty,
    onSurfaceTextureReady: DispatchingLambda
) : RenderBase(1) {
    lateinit var surfaceTexture: SurfaceTexture
    lateinit var surface: Surface
    val streamerViewSizeProvider: () -> Size = getStreamerViewSize
    val surfaceViewSizeProvider: () -> Size = getSurfaceViewSize
    val surfaceTextureCallback: (SurfaceTexture) -> Unit = onSurfaceTextureReady

    /**
     * This holds one texture name. RenderLog.generateTextures fills index 0, and release puts it
     * back to -1.
     */
    private var textureIds = intArrayOf(-1)
    private val scaleMatrix = FloatArray(16)
    private val translationMatrix = FloatArray(16)

    private var program = -1
    private var mvpMatrixLocation = -1
    private var stMatrixLocation = -1
    private var positionLocation = -1
    private var texCoordLocation = -1

    /**
     * These are pixel margins read in config; draw subtracts them so the inset sits inside the
     * view edges.
     */
    private var offsetX = 0
    private var offsetY = 0

    init {
        /**
         * Vertex 数组内容解析
         * OpenGL ES 内部的世界坐标系是 [-1, 1]
         * 第一个三维点代表左下角 (-1, -1, 0), 第二个点代表右下角, 第三个点是左上角，第四个点是右上角。
         * GLES20.GL_TRIANGLE_STRIP 用这四个点拼出两个三角形，组成整个矩形
         */
        // 顶点 buffer 容量: 4 个顶点 × 5 个 float × 4 字节 = 80 bytes
        vertexBuffer = toFloatBuffer(ByteBuffer.allocateDirect(80))
        val vertices = floatArrayOf(
            // X Y Z U V
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 1.0f
        )
        vertexBuffer.put(vertices).position(0)

        Matrix.setIdentityM(mvpMatrix, 0)
        Matrix.setIdentityM(stMatrix, 0)
        Matrix.setIdentityM(translationMatrix, 0)
    }

    fun config(width: Int, height: Int, context: Context) {
        this.width = width
        this.height = height
        val resources = context.resources
        // The top margin becomes offsetY and the end margin becomes offsetX.
        offsetY = resources.getDimensionPixelSize(R.dimen.camera_preview_margin_top)
        offsetX = resources.getDimensionPixelSize(R.dimen.camera_preview_margin_end)
        RenderLog.checkGlError("initGl start")
        program = RenderLog.createProgram(
            RenderLog.requireRawText(context, R.raw.vertex),
            RenderLog.requireRawText(context, R.raw.fragment_oes)
        )
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition")
        texCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord")
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        stMatrixLocation = GLES20.glGetUniformLocation(program, "uSTMatrix")
        RenderLog.generateTextures(textureIds.size, textureIds)
        surfaceTexture = SurfaceTexture(textureIds[0])
        // Frames produced into the surface get this width and height unless the producer sets its
        // own size.
        surfaceTexture.setDefaultBufferSize(width, height)
        surface = Surface(surfaceTexture)
        // The callback fires only after both surfaceTexture and surface exist, so the receiver can
        // use either.
        surfaceTextureCallback(surfaceTexture)
        RenderLog.checkGlError("initGl end")
    }

    fun draw() {
        // 缩小到四分之一，再平移到角落并留出边距
        Matrix.setIdentityM(mvpMatrix, 0)
        Matrix.setIdentityM(scaleMatrix, 0)
        Matrix.scaleM(scaleMatrix, 0, 0.25f, 0.25f, 1.0f)
        // copyOf is needed because Matrix.multiplyMM gives undefined results when the output array
        // overlaps an input.
        Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix.copyOf(), 0, scaleMatrix, 0)
        val streamerViewSize = streamerViewSizeProvider()
        val surfaceViewSize = surfaceViewSizeProvider()
        val scaledWidth = surfaceViewSize.width * 0.25f
        val scaledHeight = surfaceViewSize.height * 0.25f
        // The translation is applied before the 0.25 scale, so it is in unscaled units. For
        // example, with both widths 1080 and offsetX 27: scaledWidth is 270 and translateX is 4 −
        // 1 − 0.2 = 2.8. Scaled, that puts the centre at 0.7 and the right edge at 0.95, which
        // leaves 0.05 clip units, or 27 px.
        val translateX = streamerViewSize.width / scaledWidth - 1.0f - offsetX * 2.0f / scaledWidth
        val translateY = streamerViewSize.height / scaledHeight - 1.0f - offsetY * 2.0f / scaledHeight
        Matrix.setIdentityM(translationMatrix, 0)
        Matrix.translateM(translationMatrix, 0, translateX, translateY, 1.0f)
        Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix.copyOf(), 0, translationMatrix, 0)

        // This latches the most recent frame onto the OES texture and must run on the thread that
        // holds the GL context.
        surfaceTexture.updateTexImage()
        // The transform belongs to the frame just latched, so it must be read after
        // updateTexImage.
        surfaceTexture.getTransformMatrix(stMatrix)

        GLES20.glViewport(0, 0, width, height)
        GLES20.glUseProgram(program)
        vertexBuffer.position(0)
        GLES20.glVertexAttribPointer(
            positionLocation, 3, GLES20.GL_FLOAT, false,
            5 * 4, vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(positionLocation)
        // As in the position pointer, float 3 is the first U and the stride stays 20 bytes.
        vertexBuffer.position(3)
        GLES20.glVertexAttribPointer(
            texCoordLocation, 2, GLES20.GL_FLOAT, false,
            5 * 4, vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(texCoordLocation)
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(stMatrixLocation, 1, false, stMatrix, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        // The external OES target is required for SurfaceTexture textures and is sampled by the
        // fragment_oes shader.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0])
        RenderLog.checkGlError("drawCamera end")
    }

    /**
     * If config never ran, the lateinit surfaceTexture access throws
     * UninitializedPropertyAccessException. That happens after the program and texture have
     * already been deleted.
     */
    override fun release() {
        GLES20.glDeleteProgram(program)
        GLES20.glDeleteTextures(1, textureIds, 0)
        textureIds = intArrayOf(-1)
        surfaceTexture.release()
        surface.release()
    }
}
