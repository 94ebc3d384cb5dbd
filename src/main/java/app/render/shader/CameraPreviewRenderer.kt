/*
 * Draws a full-screen textured quad, then hands control to a PreviewTexture that owns the camera
 * SurfaceTexture. The constructor's two size providers and ready callback go straight into that
 * PreviewTexture. configure sets it up after the base setup, drawFrame runs it after the quad, and
 * release frees it after deleting this program. Both classes use the same interleaved X Y Z U V
 * vertex layout and the same vertex shader resource.
 */
package app.render.shader

import android.content.Context
import android.opengl.GLES20
import android.opengl.Matrix
import app.camera.StreamerViewSizeProperty
import app.camera.SurfaceViewSizeProperty
import app.dispatch2.DispatchingLambda
import glbuffer.toFloatBuffer
import glprogram.GlProgramBase
import glutil.RenderLog
import java.nio.ByteBuffer
import show.grip.R

class CameraPreviewRenderer(
    getStreamerViewSize: StreamerViewSizeProperty,
    getSurfaceViewSize: SurfaceViewSizeProperty,
    onSurfaceReady: DispatchingLambda
) : GlProgramBase() {
    /**
     * The program handle and shader locations start at -1 and are filled by initProgram, and
     * drawFrame uses them as they stand.
     */
    private var program = -1
    private var positionLocation = -1
    private var texCoordLocation = -1
    private var mvpMatrixLocation = -1
    private var stMatrixLocation = -1
    private var samplerLocation = -1
    private val previewTexture = PreviewTexture(
        getStreamerViewSize,
        getSurfaceViewSize,
        onSurfaceReady
    )

    init {
        // 顶点 buffer 容量: 4 个顶点 × 5 个 float × 4 字节 = 80 bytes
        vertexBuffer = toFloatBuffer(ByteBuffer.allocateDirect(80))
        // The corners come in strip order: bottom-left, bottom-right, top-left, top-right. U and V
        // run from 0 to 1, so the texture covers the whole quad.
        val vertices = floatArrayOf(
            // X Y Z U V
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 1.0f
        )
        vertexBuffer.put(vertices).position(0)
        // Nothing in this class changes these matrices after this, so the quad fills clip space
        // and texture coordinates pass through unchanged.
        Matrix.setIdentityM(mvpMatrix, 0)
        Matrix.setIdentityM(stMatrix, 0)
    }

    override fun configure(width: Int, height: Int, numTextures: Int, sid: Int, context: Context) {
        // The base setup runs first, then the inset texture is built with the same width and
        // height.
        super.configure(width, height, numTextures, sid, context)
        previewTexture.config(width, height, context)
    }

    override fun initProgram(ctx: Context) {
        program = RenderLog.createProgram(
            RenderLog.requireRawText(ctx, R.raw.vertex),
            RenderLog.requireRawText(ctx, R.raw.ous__fragment_normal)
        )
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition")
        texCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord")
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        stMatrixLocation = GLES20.glGetUniformLocation(program, "uSTMatrix")
        samplerLocation = GLES20.glGetUniformLocation(program, "uSampler")
    }

    override fun drawFrame() {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        GLES20.glUseProgram(program)
        vertexBuffer.position(0)
        // The stride is 5 floats × 4 bytes = 20 bytes per vertex, and positions are read from
        // float 0.
        GLES20.glVertexAttribPointer(
            positionLocation, 3, GLES20.GL_FLOAT, false,
            5 * 4, vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(positionLocation)
        // Moving to float 3 starts the texcoord pointer at the first U, and the same 20-byte
        // stride then steps to each vertex's U V.
        vertexBuffer.position(3)
        GLES20.glVertexAttribPointer(
            texCoordLocation, 2, GLES20.GL_FLOAT, false,
            5 * 4, vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(texCoordLocation)

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(stMatrixLocation, 1, false, stMatrix, 0)
        // Sampler unit 4 must match GL_TEXTURE4, which is activated next; changing one without the
        // other samples the wrong unit.
        GLES20.glUniform1i(samplerLocation, 4)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // This runs after the quad's draw call, so the program, attributes and texture bindings it
        // sets replace this renderer's state.
        previewTexture.draw()
    }

    override fun release() {
        GLES20.glDeleteProgram(program)
        previewTexture.release()
    }
}
