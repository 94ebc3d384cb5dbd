package app.render.image

import buffer.toFloatBuffer
import app.callbacks4.SwitchSupplier
import globject.GlRenderObject
import glrenderer.GlRenderer
import holder.BitmapHolder
import javax.inject.Provider
import shader.ShaderHelper

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20.*
import android.opengl.Matrix
import android.util.Log
import android.util.Size
import show.grip.R

/**
 * Draws a full-screen quad with its own shader program. While imageObject holds an image, the quad
 * is shrunk and shifted so that it sits inside the camera view area set by rtmpCameraViewSize and
 * the two offsets. These three values use the same pixel units as the surface size the supplier
 * returns.
 */
class ImageStreamRenderer(
    private val rtmpCameraViewSize: Size,
    private val offsetY: Int,
    private val offsetX: Int,
    getLastSurfaceViewSize: SwitchSupplier,
) : GlRenderer() {
    /**
     * The assignment only compiles because SwitchSupplier is a Provider<Size>. It is read again on
     * each updateMatrix call, so the current surface size is always used.
     */
    private val getLastSurfaceViewSize: Provider<Size> = getLastSurfaceViewSize
    /**
     * The program and all the handles stay at -1 until onContextCreated sets them, so that call
     * must come before draw.
     */
    private var program = -1
    private var positionHandle = -1
    private var texCoordHandle = -1
    private var mvpMatrixHandle = -1
    private var stMatrixHandle = -1
    private var samplerHandle = -1

    /**
     * Both scratch matrices are reset to identity before each use in updateMatrix, so no value
     * carries over between calls.
     */
    private val scaleMatrix = FloatArray(16)
    private val translateMatrix = FloatArray(16)
    private val imageObject = ImageStreamObject()

    init {
        // 80 bytes hold the 20 floats below: 4 vertices of 5 floats, at 4 bytes each. That makes
        // each vertex 20 bytes, the stride used in draw.
        vertexBuffer = toFloatBuffer(ByteBuffer.allocateDirect(80)).also {
            // position(0) rewinds the buffer after the put, so that reads start at the first
            // vertex.
            it.put(
                floatArrayOf(
                    // X, Y, Z, U, V
                    -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
                    1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
                    -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
                    1.0f, 1.0f, 0.0f, 1.0f, 1.0f,
                )
            ).position(0)
        }

        Matrix.setIdentityM(modelMatrix, 0)
        Matrix.setIdentityM(texMatrix, 0)

        Matrix.setIdentityM(scaleMatrix, 0)

        Matrix.setIdentityM(translateMatrix, 0)
    }

    override fun release() {
        imageObject.release()
        glDeleteProgram(program)
    }

    /**
     * modelMatrix is rebuilt from identity on every call. copyOf() is passed as the left operand
     * because Android's multiplyMM must not read from and write to the same array.
     */
    override fun updateMatrix() {
        Matrix.setIdentityM(modelMatrix, 0)

        if (imageObject.hasImage) {
            // resize image view
            Matrix.setIdentityM(scaleMatrix, 0)
            Matrix.scaleM(
                scaleMatrix,
                0,
                resizeImageViewScale,
                resizeImageViewScale,
                1.0f
            )
            // Translation is multiplied in after the scale, so the offsets below are in scaled
            // units and are divided by the scaled surface size.
            Matrix.multiplyMM(modelMatrix, 0, modelMatrix.copyOf(), 0, scaleMatrix, 0)

            // move image view
            val surfaceViewSize = getLastSurfaceViewSize.invoke()
            val scaleShowRtmpCameraViewWidth =
                surfaceViewSize.width * resizeImageViewScale
            val scaleShowRtmpCameraViewHeight =
                surfaceViewSize.height * resizeImageViewScale

            // Example: a 1080x1920 surface scaled by 0.25 gives 270x480. With a 1080x1920 camera
            // view and zero offsets, x = 1080/270 - 1 = 3 and y = 3. Times the 0.25 scale this
            // shifts the quad by 0.75, so it spans 0.5..1.0 in the top-right corner. offsetX = 40
            // lowers x by 80/270, about 0.3.
            val x =
                rtmpCameraViewSize.width / scaleShowRtmpCameraViewWidth - 1.0f - offsetX * 2.0f / scaleShowRtmpCameraViewWidth
            val y =
                rtmpCameraViewSize.height / scaleShowRtmpCameraViewHeight - 1.0f - offsetY * 2.0f / scaleShowRtmpCameraViewHeight
            Matrix.setIdentityM(translateMatrix, 0)
            Matrix.translateM(translateMatrix, 0, x, y, 1.0f)
            Matrix.multiplyMM(modelMatrix, 0, modelMatrix.copyOf(), 0, translateMatrix, 0)
        } else {
            // keep the default full-size view
            Matrix.setIdentityM(translateMatrix, 0)
            // This branch leaves an identity model matrix, apart from a translation of 1 in z.
            Matrix.translateM(translateMatrix, 0, 0.0f, 0.0f, 1.0f)
            Matrix.multiplyMM(modelMatrix, 0, modelMatrix.copyOf(), 0, translateMatrix, 0)

            Matrix.setIdentityM(scaleMatrix, 0)
            Matrix.scaleM(scaleMatrix, 0, 1.0f, 1.0f, 1.0f)
            Matrix.multiplyMM(modelMatrix, 0, modelMatrix.copyOf(), 0, scaleMatrix, 0)
        }

        super.updateMatrix()
    }

    /**
     * The screen is cleared first, then the image object draws (if it has an image), and then this
     * renderer's own program state is set up.
     */
    override fun draw() {
        // Clear the screen
        glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
        glClear(GL_COLOR_BUFFER_BIT or GL_DEPTH_BUFFER_BIT)

        if (imageObject.hasImage) {
            imageObject.draw()
        }

        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)

        glUseProgram(program)

        // Set up vertex attribute pointers
        vertexBuffer.position(0)
        glVertexAttribPointer(
            positionHandle,
            3,
            GL_FLOAT,
            false,
            20,
            vertexBuffer
        )
        glEnableVertexAttribArray(positionHandle)

        // position(3) skips the three XYZ floats, so the UV pair is read from float offset 3 of
        // each 20-byte vertex.
        vertexBuffer.position(3)
        glVertexAttribPointer(
            texCoordHandle,
            2,
            GL_FLOAT,
            false,
            20,
            vertexBuffer
        )
        glEnableVertexAttribArray(texCoordHandle)

        // Set up matrix uniforms
        glUniformMatrix4fv(mvpMatrixHandle, 1, false, modelMatrix, 0)
        glUniformMatrix4fv(stMatrixHandle, 1, false, texMatrix, 0)

        // Set up texture sampler
        glUniform1i(samplerHandle, 4)
        glActiveTexture(GL_TEXTURE0 + 4)
        glBindTexture(GL_TEXTURE_2D, textureId)
    }

    /**
     * The new sizes go to imageObject first and to the base renderer second.
     */
    override fun onSizeChanged(
        width: Int,
        height: Int,
        surfaceWidth: Int,
        surfaceHeight: Int,
        context: Context
    ) {
        imageObject.onSizeChanged(width, height, surfaceWidth, surfaceHeight, context)
        super.onSizeChanged(width, height, surfaceWidth, surfaceHeight, context)
    }

    /**
     * This needs a current GL context. The attribute and uniform names looked up here must match
     * those declared in the two raw shader resources.
     */
    override fun onContextCreated(context: Context) {
        program = ShaderHelper.createProgram(
            ShaderHelper.rawResId2String(context, R.raw.render_image_vertex),
            ShaderHelper.rawResId2String(context, R.raw.render_image_fragment)
        )
        positionHandle = glGetAttribLocation(program, "aPosition")
        texCoordHandle = glGetAttribLocation(program, "aTextureCoord")
        mvpMatrixHandle = glGetUniformLocation(program, "uMVPMatrix")
        stMatrixHandle = glGetUniformLocation(program, "uSTMatrix")
        samplerHandle = glGetUniformLocation(program, "uSampler")
    }

    override fun reset() {}

    /**
     * Holds one bitmap and computes coordinate scales that fit it inside the view while keeping
     * its aspect ratio.
     */
    class ImageStreamObject : GlRenderObject() {
        /**
         * The image fills 82% of the view along its limiting side.
         */
        private val imageScale: Float = 0.82f

        /**
         * When this is true, the next draw deletes the old texture, uploads bitmapHolder's bitmap,
         * and then clears the flag.
         */
        private var textureDirty = false
        private val bitmapHolder = BitmapHolder()
        /**
         * -1 stands for no loaded texture.
         */
        private var textureIds = intArrayOf(-1)
        var hasImage = false
            private set

        override fun release() {
            glDeleteTextures(textureIds.size, textureIds, 0)
            textureIds = intArrayOf(-1)
            super.release()
            hasImage = false
        }

        override fun draw() {
            // resize the image's texture size to fit the render frame size to avoid distortion
            val imageWidth = imageHolder.bitmap?.width ?: 0
            val imageHeight = imageHolder.bitmap?.height ?: 0

            // A zero size would make one of the ratios below infinite or NaN, so the scale falls
            // back to 100 on both axes.
            if (imageWidth == 0 || imageHeight == 0 || viewWidth == 0 || viewHeight == 0) {
                coordHelper.setScale(100f, 100f)
                texCoordBuffer.put(coordHelper.toArray()).position(0)
                coordHelper.reset()
                texCoordBuffer.put(coordHelper.toArray()).position(0)
            } else {
                val imageRatio = imageWidth.toFloat() / imageHeight.toFloat()
                val viewRatio = viewWidth.toFloat() / viewHeight.toFloat()

                // if the image is wider than the render frame, keep the width and derive the
                // height from it, vice versa.
                val (scaleWidth, scaleHeight) = if (imageRatio > viewRatio) {
                    val scaleWidth = 100f * imageScale
                    val scaleHeight = imageHeight.toFloat() / imageWidth.toFloat() * (viewRatio * scaleWidth)
                    scaleWidth to scaleHeight
                } else {
                    val scaleHeight = 100f * imageScale
                    val scaleWidth = viewHeight.toFloat() / viewWidth.toFloat() * scaleHeight * imageRatio
                    scaleWidth to scaleHeight
                }

                coordHelper.setScale(scaleWidth, scaleHeight)
                texCoordBuffer.put(coordHelper.toArray()).position(0)
                coordHelper.reset()
                texCoordBuffer.put(coordHelper.toArray()).position(0)
            }

            // The texture is reloaded here, inside draw, so the GL calls run on the rendering
            // thread.
            if (textureDirty) {
                glDeleteTextures(textureIds.size, textureIds, 0)
                textureIds = intArrayOf(-1)
                // The loader's returned array replaces textureIds, and its first id becomes
                // textureId.
                textureIds = textureLoader.loadTextures(arrayOf(bitmapHolder.bitmap))
                textureId = textureIds[0]
                textureDirty = false
            }

            super.draw()
        }

        /**
         * Stores the bitmap and raises needsUpdate. hasImage follows whether bitmap is null, and
         * the outer renderer's updateMatrix and draw both check it.
         */
        fun setImage(bitmap: Bitmap?) {
            imageHolder.bitmap = bitmap
            Log.i("ImageStreamObject", "finish load image")
            needsUpdate = true
            hasImage = bitmap != null
        }
    }

    companion object {
        /**
         * The inset image is a quarter of the surface size on each axis.
         */
        private const val resizeImageViewScale = 0.25F
    }
}
