/*
 * Clears the frame to black and draws a quad through one shader program. Once a bitmap is set,
 * that quad shrinks to a quarter and moves into a corner inset; otherwise its matrix stays
 * identity. The nested texture fits its bitmap to the view at scaleFactor, keeping the aspect
 * ratio, and rebuilds the GL texture in draw when needsUpload is set. Both size getters are read
 * on each updateMatrices, so the inset follows size changes. initShaders must run before draw to
 * fill the program and location fields.
 */
package app.render

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log
import android.util.Size
import app.channel.support.MultiTaskFactory
import app.density.TextureLoader
import app.imagestream.StreamerViewSizeGetter
import app.imagestream.SurfaceViewSizeGetter
import glprogram.GlProgramBase
import gltexture.TextureObject
import glutil.ImageHolder
import glutil.RenderLog
import java.nio.ByteBuffer
import show.grip.R

/**
 * offsetY comes before offsetX. Both are surface pixel distances that pull the inset in from its
 * corner; see updateMatrices.
 */
class ImageStreamObject(
    val offsetY: Int,
    val offsetX: Int,
    getStreamerViewSize: StreamerViewSizeGetter,
    getSurfaceViewSize: SurfaceViewSizeGetter
) : GlProgramBase() {
    val streamerViewSize: () -> Size = getStreamerViewSize
    val surfaceViewSize: () -> Size = getSurfaceViewSize
    /**
     * The program handle and the shader locations stay -1 until initShaders runs.
     */
    var program: Int = -1
    var positionLocation: Int = -1
    var texCoordLocation: Int = -1
    var mvpMatrixLocation: Int = -1
    var stMatrixLocation: Int = -1
    var samplerLocation: Int = -1
    val scaleMatrix: FloatArray = FloatArray(16)
    val translateMatrix: FloatArray = FloatArray(16)
    val image: ImageTexture

    class ImageTexture : TextureObject() {
        val imageHolder: ImageHolder = ImageHolder()
        /**
         * This is the share of the fitting axis the bitmap fills; the other axis is derived from
         * it to keep the aspect ratio.
         */
        val scaleFactor: Float = 0.82f
        /**
         * hasImage gates both drawing this texture and the corner transform in updateMatrices.
         * needsUpload asks draw to rebuild the GL texture.
         */
        var hasImage: Boolean = false
        var needsUpload: Boolean = false
        /**
         * This is a one-element id array; -1 marks that no texture is loaded.
         */
        var textureIds: IntArray = intArrayOf(-1)

        override fun release() {
            GLES20.glDeleteTextures(this.textureIds.size, this.textureIds, 0)
            this.textureIds = intArrayOf(-1)
            super.release()
            this.hasImage = false
        }

        override fun draw() {
            val bitmapW: Int
            val bitmapH: Int
            // The size comes from bitmapHolder, the holder that setImage fills. A null bitmap
            // counts as zero width and height.
            val holderBitmap = this.bitmapHolder.value as Bitmap?
            var imgAspect: Float
            if (holderBitmap != null) {
                bitmapW = holderBitmap.width
            } else {
                bitmapW = 0
            }
            val bitmap2 = this.bitmapHolder.value as Bitmap?
            if (bitmap2 != null) {
                bitmapH = bitmap2.height
            } else {
                bitmapH = 0
            }
            val viewW: Int = this.viewWidth
            val viewH: Int = this.viewHeight
            // Any zero size would divide by zero below, so the scale falls back to 100 on both
            // axes.
            if (bitmapW == 0 || bitmapH == 0 || viewW == 0 || viewH == 0) {
                this.setScale(100.0f, 100.0f)
            } else {
                imgAspect = (bitmapW.toFloat() / bitmapH.toFloat())
                val viewAspect: Float = (viewW.toFloat() / viewH.toFloat())
                // Fit the image to the view at scaleFactor, keeping its aspect ratio.
                val scaleX: Float
                val scaleY: Float
                // When the image is wider than the view, x gets 82 and y follows. A 1600x900
                // bitmap in a 1000x1000 view gives y = 900/1600 × 1.0 × 82 = 46.125.
                if (imgAspect > viewAspect) {
                    scaleX = this.scaleFactor * 100.0f
                    scaleY = bitmapH.toFloat() / bitmapW.toFloat() * (viewAspect * scaleX)
                }
                else {
                    // When the image is not wider, y gets 82. A 1000x1000 bitmap in a 1920x1080
                    // view gives x = 1080/1920 × 82 × 1.0 = 46.125.
                    scaleY = scaleFactor * 100.0f
                    scaleX = (viewH.toFloat() / viewW.toFloat()) * scaleY * imgAspect
                }
                this.setScale(scaleX, scaleY)
            }
            this.updateVertices()
            if (this.needsUpload) {
                // The old texture is deleted before loading, so each upload replaces it. The first
                // loaded id becomes the texture that draws.
                GLES20.glDeleteTextures(this.textureIds.size, this.textureIds, 0)
                this.textureIds = intArrayOf(-1)
                this.textureIds = TextureLoader.loadTextures(arrayOf(this.imageHolder.value as Bitmap?))
                this.textureId = this.textureIds.get(0)
                this.needsUpload = false
            }
            super.draw()
        }

        fun setImage(image: Bitmap?) {
            this.bitmapHolder.value = image
            Log.i("ImageStreamObject", "finish load image")
            this.dirty = true
            // hasImage follows whether a bitmap was given, so passing null turns off both the
            // texture draw and the inset.
            this.hasImage = image != null
        }
    }

    init {
        this.image = ImageTexture()
        // The 80 bytes hold four vertices of five floats each: x, y, z, then u, v. They run in
        // triangle-strip order: bottom-left, bottom-right, top-left, top-right.
        vertexBuffer = MultiTaskFactory.toFloatBuffer(ByteBuffer.allocateDirect(80))
        vertexBuffer.put(
            floatArrayOf(
                -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
                1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
                -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
                1.0f, 1.0f, 0.0f, 1.0f, 1.0f
            )
        ).position(0)
        // All four matrices start as identity, so a draw before updateMatrices shows the
        // untransformed full-view quad.
        Matrix.setIdentityM(this.mvpMatrix, 0)
        Matrix.setIdentityM(this.stMatrix, 0)
        Matrix.setIdentityM(this.scaleMatrix, 0)
        Matrix.setIdentityM(this.translateMatrix, 0)
    }

    override fun release() {
        this.image.release()
        GLES20.glDeleteProgram(this.program)
    }

    override fun updateMatrices() {
        val hasImage: Boolean
        var scaleX: Float
        var scaleY: Float
        var offsetX: Float
        var offsetY: Float
        // mvp is rebuilt from identity on each call, so transforms never stack up across frames.
        Matrix.setIdentityM(this.mvpMatrix, 0)
        hasImage = this.image.hasImage
        if (hasImage) {
            Matrix.setIdentityM(this.scaleMatrix, 0)
            scaleX = 0.25f
            scaleY = 0.25f
            Matrix.scaleM(this.scaleMatrix, 0, scaleX, scaleY, 1.0f)
            val b1: FloatArray = this.mvpMatrix
            // multiplyMM must not write into an array it is still reading, so the left operand is
            // a copy.
            Matrix.multiplyMM(b1, 0, b1.copyOf(), 0, this.scaleMatrix, 0)
            val sizeGetter = this.streamerViewSize
            val viewSize = sizeGetter.invoke()
            val widthGetter = this.surfaceViewSize
            val view2Size = widthGetter.invoke()
            // finalH and finalV are the surface size times the quarter scale.
            offsetX = (view2Size.width.toFloat() * scaleX) as Float
            offsetY = (view2Size.height.toFloat() * scaleY) as Float
            val finalH = offsetX
            val finalV = offsetY
            // Because mvp = scale × translate, vertices move by this amount before shrinking. With
            // equal widths and offsetX 0, x = 4 − 1 = 3, and the quad spans (−1+3)/4 = 0.5 to
            // (1+3)/4 = 1.0. Each offsetX pixel then moves it 2/surfaceWidth left in clip space.
            offsetX = (((viewSize.width.toFloat() / finalH) as Float) - 1.0f) - ((this.offsetX * 2.0f) / finalH)
            offsetY = (((viewSize.height.toFloat() / finalV) as Float) - 1.0f) - ((this.offsetY * 2.0f) / finalV)
            Matrix.setIdentityM(this.translateMatrix, 0)
            Matrix.translateM(this.translateMatrix, 0, offsetX, offsetY, 1.0f)
            val b2: FloatArray = this.mvpMatrix
            Matrix.multiplyMM(b2, 0, b2.copyOf(), 0, this.translateMatrix, 0)
        }
        else {
            // Without an image, the translate and scale are identity, so mvp stays identity and
            // the quad fills the view.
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
        // The mask 16640 clears the color and depth buffers together.
        GLES20.glClear(16640)
        if (this.image.hasImage) {
            this.image.draw()
        }
        // Mode 5 draws a triangle strip over the four vertices.
        GLES20.glDrawArrays(5, 0, 4)
        GLES20.glUseProgram(this.program)
        vertexBuffer.position(0)
        // A stride of 20 bytes is one five-float vertex. position(3) below counts floats, so
        // texture coordinates start after x, y, z.
        GLES20.glVertexAttribPointer(this.positionLocation, 3, 5126, false, 20, vertexBuffer)
        GLES20.glEnableVertexAttribArray(this.positionLocation)
        vertexBuffer.position(3)
        GLES20.glVertexAttribPointer(this.texCoordLocation, 2, 5126, false, 20, vertexBuffer)
        GLES20.glEnableVertexAttribArray(this.texCoordLocation)
        GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, this.mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(this.stMatrixLocation, 1, false, this.stMatrix, 0)
        // The sampler reads unit 4, which matches 33988 (GL_TEXTURE4), and 3553 binds a 2D texture
        // there.
        GLES20.glUniform1i(this.samplerLocation, 4)
        GLES20.glActiveTexture(33988)
        GLES20.glBindTexture(3553, this.textureId)
    }

    override fun onSurfaceChanged(width: Int, height: Int, viewWidth: Int, viewHeight: Int, context: Context) {
        // The nested texture receives the new sizes first, then the base class.
        this.image.onSurfaceChanged(width, height, viewWidth, viewHeight, context)
        super.onSurfaceChanged(width, height, viewWidth, viewHeight, context)
    }

    override fun initShaders(context: Context) {
        this.program = RenderLog.createProgram(
            RenderLog.readRawResource(context, R.raw.video_renderer_vertex_shader),
            RenderLog.readRawResource(context, R.raw.video_renderer_frag_shader)
        )
        this.positionLocation = GLES20.glGetAttribLocation(this.program, "aPosition")
        this.texCoordLocation = GLES20.glGetAttribLocation(this.program, "aTextureCoord")
        this.mvpMatrixLocation = GLES20.glGetUniformLocation(this.program, "uMVPMatrix")
        this.stMatrixLocation = GLES20.glGetUniformLocation(this.program, "uSTMatrix")
        this.samplerLocation = GLES20.glGetUniformLocation(this.program, "uSampler")
    }

    override fun stop() {
    }
}
