/*
 * Clears the frame to black and draws a quad through one shader program. While the player is
 * active, the quad shrinks to a quarter and moves into a corner inset set by the pixel offsets;
 * otherwise its matrix stays identity and it fills the view. The player is built from the
 * constructor's context, audio sink and error callback, and it receives surface changes and
 * release. Both size getters are read on each updateMatrices, and initShaders must run before
 * draw.
 */
package app.render

import android.content.Context
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Size
import app.channel.support.MultiTaskFactory
import app.dispatch10.DispatchingCallback
import app.imagestream.StreamerViewSizeGetterRef
import app.imagestream.SurfaceViewSizeGetterRef
import glprogram.GlProgramBase
import glutil.RenderLog
import show.grip.R
import streamer.view.StreamerBufferListenerV2
import java.nio.ByteBuffer

/**
 * offsetY comes before offsetX. Both pull the inset in from its corner, measured in surface
 * pixels.
 */
class VideoStreamObject(
    context: Context,
    audioBufferSink: StreamerBufferListenerV2,
    val offsetY: Int,
    val offsetX: Int,
    getStreamerViewSize: StreamerViewSizeGetterRef,
    getSurfaceViewSize: SurfaceViewSizeGetterRef,
    onPlayerError: DispatchingCallback
) : GlProgramBase() {
    val streamerViewSize: () -> Size = getStreamerViewSize
    val surfaceViewSize: () -> Size = getSurfaceViewSize
    /**
     * The player is created together with this object. Its active flag picks the branch in
     * updateMatrices and decides whether draw calls it.
     */
    val player: SurfaceFilterRender = SurfaceFilterRender(context, audioBufferSink, onPlayerError)
    var program: Int = -1
    var positionLocation: Int = -1
    var texCoordLocation: Int = -1
    var mvpMatrixLocation: Int = -1
    var stMatrixLocation: Int = -1
    var samplerLocation: Int = -1
    val scaleMatrix: FloatArray = FloatArray(16)
    val translateMatrix: FloatArray = FloatArray(16)

    init {
        // The buffer holds four interleaved vertices of x, y, z, u, v floats, 80 bytes in total.
        vertexBuffer = MultiTaskFactory.toFloatBuffer(ByteBuffer.allocateDirect(80))
        vertexBuffer.put(
            floatArrayOf(
                -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
                1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
                -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
                1.0f, 1.0f, 0.0f, 1.0f, 1.0f
            )
        ).position(0)
        Matrix.setIdentityM(this.mvpMatrix, 0)
        Matrix.setIdentityM(this.stMatrix, 0)
        Matrix.setIdentityM(this.scaleMatrix, 0)
        Matrix.setIdentityM(this.translateMatrix, 0)
    }

    override fun release() {
        this.player.release()
        GLES20.glDeleteProgram(this.program)
    }

    override fun updateMatrices() {
        val hasFrame: Boolean
        var scaleX: Float
        var scaleY: Float
        var offsetX: Float
        var offsetY: Float
        // mvp starts from identity, so each call rebuilds it rather than compounding it.
        Matrix.setIdentityM(this.mvpMatrix, 0)
        hasFrame = this.player.active
        if (hasFrame) {
            Matrix.setIdentityM(this.scaleMatrix, 0)
            scaleX = 0.25f
            scaleY = 0.25f
            Matrix.scaleM(this.scaleMatrix, 0, scaleX, scaleY, 1.0f)
            val b1: FloatArray = this.mvpMatrix
            // Copying the left operand keeps multiplyMM from writing into an array it is still
            // reading.
            Matrix.multiplyMM(b1, 0, b1.copyOf(), 0, this.scaleMatrix, 0)
            val sizeGetter = this.streamerViewSize
            val viewSize = sizeGetter.invoke()
            val widthGetter = this.surfaceViewSize
            val view2Size = widthGetter.invoke()
            // This is a quarter of the surface size. It turns the streamer size and the offsets
            // into pre-scale units.
            offsetX = (view2Size.width.toFloat() * scaleX) as Float
            offsetY = (view2Size.height.toFloat() * scaleY) as Float
            val finalH = offsetX
            val finalV = offsetY
            // The translation applies before the quarter scale. With widths of 1080 and offsetX
            // 54, finalH = 270 and x = 4 − 1 − 108/270 = 2.6. The quad then spans 0.4 to 0.9,
            // which is 0.1 in from the right edge, or 54 pixels of 1080.
            offsetX = (((viewSize.width.toFloat() / finalH) as Float) - 1.0f) - ((this.offsetX * 2.0f) / finalH)
            offsetY = (((viewSize.height.toFloat() / finalV) as Float) - 1.0f) - ((this.offsetY * 2.0f) / finalV)
            Matrix.setIdentityM(this.translateMatrix, 0)
            Matrix.translateM(this.translateMatrix, 0, offsetX, offsetY, 1.0f)
            val b2: FloatArray = this.mvpMatrix
            Matrix.multiplyMM(b2, 0, b2.copyOf(), 0, this.translateMatrix, 0)
        }
        else {
            // Without an active player, the identity translate and scale keep mvp identity.
            Matrix.setIdentityM(this.translateMatrix, 0)
            Matrix.translateM(this.translateMatrix, 0, 0.0f, 0.0f, 1.0f)
            var b1: FloatArray = this.mvpMatrix
            Matrix.multiplyMM(b1, 0, b1.copyOf(), 0, this.translateMatrix, 0)
            Matrix.setIdentityM(this.scaleMatrix, 0)
            Matrix.scaleM(this.scaleMatrix, 0, 1.0f, 1.0f, 1.0f)
            b1 = this.mvpMatrix
            Matrix.multiplyMM(b1, 0, b1.copyOf(), 0, this.scaleMatrix, 0)
        }
        super.updateMatrices()
    }

    override fun draw() {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
        // The mask 16640 covers color plus depth.
        GLES20.glClear(16640)
        if (this.player.active) {
            this.player.draw()
        }
        // This draws a triangle strip (mode 5) of the four vertices.
        GLES20.glDrawArrays(5, 0, 4)
        GLES20.glUseProgram(this.program)
        vertexBuffer.position(0)
        // Each vertex is 20 bytes. position(3) counts floats, skipping x, y, z to reach u, v.
        GLES20.glVertexAttribPointer(this.positionLocation, 3, 5126, false, 20, vertexBuffer)
        GLES20.glEnableVertexAttribArray(this.positionLocation)
        vertexBuffer.position(3)
        GLES20.glVertexAttribPointer(this.texCoordLocation, 2, 5126, false, 20, vertexBuffer)
        GLES20.glEnableVertexAttribArray(this.texCoordLocation)
        GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, this.mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(this.stMatrixLocation, 1, false, this.stMatrix, 0)
        GLES20.glUniform1i(this.samplerLocation, 4)
        // Texture unit 4 (33988) matches the sampler value above, and 3553 is GL_TEXTURE_2D.
        GLES20.glActiveTexture(33988)
        GLES20.glBindTexture(3553, this.textureId)
    }

    override fun onSurfaceChanged(surfaceWidth: Int, surfaceHeight: Int, offsetX: Int, offsetY: Int, context: Context) {
        // The player gets the new sizes before the base class does. The last two values are named
        // offsets here, but they are separate from the constructor offsets used in updateMatrices.
        this.player.onSurfaceChanged(surfaceWidth, surfaceHeight, offsetX, offsetY, context)
        super.onSurfaceChanged(surfaceWidth, surfaceHeight, offsetX, offsetY, context)
    }

    override fun initShaders(context: Context) {
        this.program = RenderLog.createProgram(
            RenderLog.readRawResource(context, R.raw.video_renderer_vertex_shader),
            RenderLog.readRawResource(context, R.raw.video_renderer_frag_shader)
        )
        // Locations are looked up by shader variable name; a name the shader lacks yields -1.
        this.positionLocation = GLES20.glGetAttribLocation(this.program, "aPosition")
        this.texCoordLocation = GLES20.glGetAttribLocation(this.program, "aTextureCoord")
        this.mvpMatrixLocation = GLES20.glGetUniformLocation(this.program, "uMVPMatrix")
        this.stMatrixLocation = GLES20.glGetUniformLocation(this.program, "uSTMatrix")
        this.samplerLocation = GLES20.glGetUniformLocation(this.program, "uSampler")
    }

    override fun stop() {
    }
}
