/*
 * Renders a quad that fills the view or, once a video is set, becomes a quarter-scale window
 * placed from the view sizes and offsets, with the nested SurfaceFilterRender supplying the
 * picture. That nested render plays a URI with ExoPlayer and binds the latest video frame and an
 * overlay bitmap to texture units 5 and 4. It leaves its program and attributes current, so the
 * outer draw's glDrawArrays uses them. Player setup and the video-fit matrix run in main-thread
 * coroutines while GL calls run on the drawing thread, sharing mvpMatrix under matrixLock;
 * AudioDeviceFilterRender chooses the player's audio output device.
 */
package app.render.image

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Size
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.audio.TeeAudioProcessor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.R
import holder.BitmapHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import shader.ShaderHelper
import surfacerender.BaseSurfaceFilterRender
import texture.loadTexture
import videorender.BaseVideoFilterRender
import java.nio.ByteBuffer
import java.nio.ByteOrder

class VideoAttachmentFilterRender(
    context: Context,
    audioBufferSink: TeeAudioProcessor.AudioBufferSink,
    private val rtmpCameraViewSize: Size,
    private val viewOffsetY: Int,
    private val viewOffsetX: Int,
    private val getLastSurfaceViewSize: () -> Size,
    onPlayerError: (PlaybackException) -> Unit
) : BaseVideoFilterRender() {
    private val surfaceFilter: SurfaceFilterRender =
        AudioDeviceFilterRender(context, audioBufferSink, onPlayerError)

    private var program = -1
    private var positionLocation = -1
    private var textureCoordLocation = -1
    private var mvpMatrixLocation = -1
    private var stMatrixLocation = -1
    private var samplerLocation = -1

    private val scaleMatrix = FloatArray(16)
    private val translationMatrix = FloatArray(16)

    init {
        // 面片顶点数据（NDC 全屏）+ 纹理坐标 (0~1)
        vertexBuffer = ByteBuffer.allocateDirect(80).order(ByteOrder.nativeOrder()).asFloatBuffer()
        // Four vertices of five floats (x, y, z, u, v) make 20 floats, the 80 bytes allocated.
        // They run bottom-left, bottom-right, top-left, top-right, the order GL_TRIANGLE_STRIP
        // needs to cover the quad with two triangles.
        vertexBuffer.put(
            floatArrayOf(
                -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
                1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
                -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
                1.0f, 1.0f, 0.0f, 1.0f, 1.0f,
            )
        ).position(0)

        // 初始化 MVP
        Matrix.setIdentityM(mvpMatrix, 0)
        Matrix.setIdentityM(stMatrix, 0)
        Matrix.setIdentityM(scaleMatrix, 0)
        Matrix.setIdentityM(translationMatrix, 0)
    }

    /**
     * Needs a current GL context. It reads both shaders from raw resources, links them through
     * ShaderHelper and caches the handles; a name the linked program does not use comes back as
     * -1.
     */
    override fun init(context: Context) {
        // 加载顶点和片段着色器
        val vertexSource = ShaderHelper.readShader(context, R.raw.vertex)
        val fragmentSource = ShaderHelper.readShader(context, R.raw.fragment_oes)

        // 编译着色器程序
        program = ShaderHelper.compileProgram(vertexSource, fragmentSource)

        // 获取属性位置
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition")
        textureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord")

        // 获取 uniform 设置位置
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        stMatrixLocation = GLES20.glGetUniformLocation(program, "uSTMatrix")
        samplerLocation = GLES20.glGetUniformLocation(program, "uSampler")
    }

    override fun onStop() {
        surfaceFilter.onStop()
    }

    /**
     * Rebuilds mvpMatrix from hasVideo. With a video the quad becomes a quarter-size window
     * shifted into place; otherwise it keeps its full-view size with only a z shift of 1.
     */
    override fun updateTransform() {
        Matrix.setIdentityM(mvpMatrix, 0)

        val translationMatrix = translationMatrix
        val scaleMatrix = scaleMatrix

        if (surfaceFilter.hasVideo) {
            val scale = 0.25f
            Matrix.setIdentityM(scaleMatrix, 0)
            Matrix.scaleM(scaleMatrix, 0, scale, scale, 1.0f)
            // mvpMatrix is reset to identity above, so it is set to the scale alone. The
            // translation is multiplied on the right afterwards, so it is applied before the
            // scale.
            System.arraycopy(scaleMatrix, 0, mvpMatrix, 0, 16)
            val surfaceViewSize = getLastSurfaceViewSize()

            val screenWidth = surfaceViewSize.width * scale
            val screenHeight = surfaceViewSize.height * scale

            val viewWidth = rtmpCameraViewSize.width
            val viewHeight = rtmpCameraViewSize.height

            // Offsets are in the quad's unscaled units, where it spans 2. Example: a 1000x2000
            // surface view gives 250x500; a 500x1000 view with zero offsets gives offsetX =
            // 500/250 - 1 = 1 and offsetY = 1, so x runs from 0.25*(-1+1) to 0.25*(1+1), 0 to 0.5,
            // and y likewise. A viewOffsetX of 25 subtracts 50/250 = 0.2, moving the window left
            // by 0.05.
            val offsetX = viewWidth / screenWidth - 1f - viewOffsetX * 2 / screenWidth
            val offsetY = viewHeight / screenHeight - 1f - viewOffsetY * 2 / screenHeight

            Matrix.setIdentityM(translationMatrix, 0)
            Matrix.translateM(
                translationMatrix,
                0,
                offsetX,
                offsetY,
                1f
            )

            Matrix.multiplyMM(mvpMatrix, 0, scaleMatrix, 0, translationMatrix, 0)
        } else {
            // Translating by z = 1 and scaling by 1 leave x and y untouched, so the quad still
            // spans the full view.
            Matrix.setIdentityM(translationMatrix, 0)
            Matrix.translateM(translationMatrix, 0, 0f, 0f, 1.0f)
            System.arraycopy(translationMatrix, 0, mvpMatrix, 0, 16)

            Matrix.setIdentityM(scaleMatrix, 0)
            Matrix.scaleM(scaleMatrix, 0, 1f, 1f, 1.0f)
            Matrix.multiplyMM(mvpMatrix, 0, translationMatrix, 0, scaleMatrix, 0)
        }

        super.updateTransform()
    }

    /**
     * Clears to opaque black, lets the nested render set its program, attributes, uniforms and
     * textures, then draws the quad. The state bound after the draw call stays current for the
     * next glDrawArrays, which is the one here on the next frame when no video is set.
     */
    override fun draw() {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        if (surfaceFilter.hasVideo) {
            surfaceFilter.draw()
        }

        // Draws with whatever state is current; with a video, that is the nested render's program,
        // its mvpMatrix and its two textures.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // 绑定 Shader 程序
        GLES20.glUseProgram(program)

        // 绑定顶点坐标
        vertexBuffer.position(0)
        // The 5 * 4 = 20-byte stride steps over one whole vertex, and position(3) below starts the
        // texture coordinates three floats in.
        GLES20.glVertexAttribPointer(
            positionLocation, 3, GLES20.GL_FLOAT, false, 5 * 4, vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(positionLocation)

        // 绑定纹理坐标（偏移 3）
        vertexBuffer.position(3)
        GLES20.glVertexAttribPointer(
            textureCoordLocation, 2, GLES20.GL_FLOAT, false, 5 * 4, vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(textureCoordLocation)

        // 设置矩阵
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(stMatrixLocation, 1, false, stMatrix, 0)

        // 激活并绑定纹理
        GLES20.glUniform1i(samplerLocation, 4) // 绑定到 GL_TEXTURE4
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4)
        // Unit 4 must match the sampler value set above; textureId is bound there as a 2D texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
    }

    override fun onSurfaceChanged(
        surfaceWidth: Int,
        surfaceHeight: Int,
        viewWidth: Int,
        viewHeight: Int,
        context: Context,
    ) {
        surfaceFilter.onSurfaceChanged(surfaceWidth, surfaceHeight, viewWidth, viewHeight, context)
        super.onSurfaceChanged(surfaceWidth, surfaceHeight, viewWidth, viewHeight, context)
    }

    /**
     * Releases the nested render first, then deletes this program, which needs the GL context that
     * created it.
     */
    override fun release() {
        surfaceFilter.release()
        GLES20.glDeleteProgram(program)
    }


    /**
     * Plays one URI at a time with ExoPlayer into the base render's surface. In draw, it binds the
     * latest frame and an overlay texture without issuing a draw call of its own. Requests from
     * setVideoUri or overlayDirty wait for the next draw, and a subclass must supply the player's
     * renderers factory.
     */
    open class SurfaceFilterRender(
        private val context: Context,
        val onPlayerErrorListener: (PlaybackException) -> Unit,
    ) : BaseSurfaceFilterRender() {

        /**
         * Blocks launched here run later on the main thread, and draw never waits for them.
         */
        private val coroutineScope = MainScope()

        private var mediaPlayer: ExoPlayer? = null

        private var playbackPosition = 0L
        private var pendingUri: Uri? = null
        private var loadedUri: Uri? = null
        var hasVideo: Boolean = false

        private val rotationMatrix = FloatArray(16)
        /**
         * Guards mvpMatrix, which the main-thread coroutine writes and the GL thread reads in
         * draw.
         */
        private val matrixLock = Any()

        // 覆盖图
        private val videoScale = 0.82F
        /**
         * To change the overlay, put a bitmap in overlayHolder and set overlayDirty; the next draw
         * uploads it and clears the flag.
         */
        val overlayHolder = BitmapHolder()
        var overlayDirty = false
        private var overlayTextureIds = intArrayOf(-1)

        /**
         * Each call launches a main-thread block that fits the video to the surface and applies a
         * pending source change. The GL work for this frame then runs at once without waiting, so
         * the uploaded mvpMatrix comes from an earlier block.
         */
        override fun draw() {
            coroutineScope.launch {
                val videoWidth = mediaPlayer?.videoFormat?.width ?: 0
                val videoHeight = mediaPlayer?.videoFormat?.height ?: 0
                val videoRotation = mediaPlayer?.videoFormat?.rotationDegrees ?: 0

                // A rotation of 90 or 270 swaps the sizes; for example, a 1920x1080 format rotated
                // 90 is fitted as 1080x1920.
                val (finalVideoWidth, finalVideoHeight) = if (videoRotation == 90 || videoRotation == 270) {
                    videoHeight to videoWidth
                } else {
                    videoWidth to videoHeight
                }

                val surfaceWidth = width
                val surfaceHeight = height
                // While there is no player or format yet, the sizes read 0, and the scale and
                // matrix keep their previous values, which also avoids dividing by zero.
                if (finalVideoWidth != 0 && finalVideoHeight != 0 && surfaceWidth != 0 && surfaceHeight != 0) {
                    val videoAspect = finalVideoWidth.toFloat() / finalVideoHeight
                    val surfaceAspect = surfaceWidth.toFloat() / surfaceHeight

                    val scaleWidth: Float
                    val scaleHeight: Float

                    // Example on a 1080x1920 surface (aspect 0.5625). A 1920x1080 video (aspect
                    // 1.78) takes this branch, with scaleWidth 82 and scaleHeight (1080/1920) *
                    // 0.5625 * 82, about 25.9. A 1080x1920 video ties the surface aspect, so it
                    // takes the other branch and gets 82 by 82 * (1920/1080) * 0.5625 = 82.
                    if (videoAspect > surfaceAspect) {
                        // 视频比Surface更宽 -> 宽度铺满，高度等比缩放
                        scaleWidth = 100f * videoScale
                        scaleHeight =
                            (finalVideoHeight.toFloat() / finalVideoWidth) * (surfaceAspect * scaleWidth)
                    } else {
                        // 视频比Surface更高 -> 高度铺满，宽度等比缩放
                        scaleHeight = 100f * videoScale
                        scaleWidth =
                            100f * videoScale * (surfaceHeight.toFloat() / surfaceWidth) * videoAspect
                    }

                    setScale(scaleWidth, scaleHeight)
                    updateTransformMatrix()

                    Matrix.setIdentityM(rotationMatrix, 0)
                    // Rotating about the -z axis turns the picture clockwise by the format's
                    // rotationDegrees.
                    Matrix.rotateM(rotationMatrix, 0, videoRotation.toFloat(), 0f, 0f, -1f)
                    synchronized(matrixLock) {
                        Matrix.setIdentityM(mvpMatrix, 0)
                        Matrix.multiplyMM(
                            mvpMatrix,
                            0,
                            rotationMatrix,
                            0,
                            mvpMatrix.copyOf(),
                            0
                        )
                    }
                }

                // Releases the old player first, saving its position if it was playing, then
                // builds a new one only when pendingUri is not null.
                if (sourceChanged) {
                    releasePlayer()

                    pendingUri?.let { uri ->
                        val mediaSourceFactory = createDataSourceFactory()

                        mediaPlayer =
                            ExoPlayer.Builder(context, mediaSourceFactory).build().apply {
                                val viewSurface = surface
                                val mediaSource = ProgressiveMediaSource.Factory(
                                    DefaultDataSourceFactory(
                                        context, Util.getUserAgent(
                                            context,
                                            context.applicationInfo.name
                                        )
                                    )
                                ).createMediaSource(MediaItem.fromUri(uri))
                                setMediaSource(mediaSource)

                                prepare()

                                // Seeking resumes only when the same URI is loaded again and a
                                // position was saved; a new URI starts from the beginning.
                                if (loadedUri == uri && playbackPosition > 0) {
                                    seekTo(0, playbackPosition)
                                }

                                playWhenReady = true

                                setVideoSurface(viewSurface)

                                addListener(
                                    SurfaceFilterRenderListener(this@SurfaceFilterRender)
                                )
                            }

                        loadedUri = uri
                    }

                    // Clearing both means a null URI only releases the player, and later draws
                    // change nothing until setVideoUri runs again.
                    pendingUri = null

                    sourceChanged = false
                }
            }

            // Runs outside the launched block, on the drawing thread. The old texture is deleted,
            // then the bitmap in overlayHolder is loaded and its first id becomes textureId.
            if (overlayDirty) {
                GLES20.glDeleteTextures(overlayTextureIds.size, overlayTextureIds, 0)
                overlayTextureIds = intArrayOf(-1)
                overlayTextureIds = arrayOf(overlayHolder.bitmap).loadTexture()
                textureId = overlayTextureIds[0]

                overlayDirty = false
            }

            // Latches the newest frame queued on surfaceTexture; it must run on the thread whose
            // GL context owns that texture.
            surfaceTexture.updateTexImage()

            GLES20.glUseProgram(program)

            vertexBuffer.position(0)
            GLES20.glVertexAttribPointer(
                positionLocation, 3, GLES20.GL_FLOAT, false, 5 * 4, vertexBuffer
            )
            GLES20.glEnableVertexAttribArray(positionLocation)

            vertexBuffer.position(3)
            GLES20.glVertexAttribPointer(
                textureCoordLocation, 2, GLES20.GL_FLOAT, false, 5 * 4, vertexBuffer
            )
            GLES20.glEnableVertexAttribArray(textureCoordLocation)

            // A second set of texture coordinates, two tightly packed floats per vertex, comes
            // from the base's texCoordBuffer.
            texCoordBuffer.position(0)
            GLES20.glVertexAttribPointer(
                texCoordHandle,
                2,
                GLES20.GL_FLOAT,
                false,
                2 * Float.SIZE_BYTES,
                texCoordBuffer
            )
            GLES20.glEnableVertexAttribArray(texCoordHandle)

            synchronized(matrixLock) {
                GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)
            }
            GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, stMatrix, 0)
            GLES20.glUniform1i(samplerHandle, 4)

            GLES20.glActiveTexture(GLES20.GL_TEXTURE4)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)

            // Unit 5 holds the video frames as an external OES texture; each sampler value must
            // equal its unit.
            GLES20.glUniform1i(overlaySamplerHandle, 5)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE5)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, externalTextureIds[0])

            // Alpha is forced to 0 while externalTextureIds[0] is -1, as it is after release.
            GLES20.glUniform1f(
                alphaHandle,
                if (externalTextureIds[0] == -1) 0f else alpha
            ) // 透明度

        }

        override fun release() {
            GLES20.glDeleteTextures(overlayTextureIds.size, overlayTextureIds, 0)
            overlayTextureIds = intArrayOf(-1)

            // The player is released on the main scope, and the surface and its texture are
            // released there after it, while the GL textures below are freed at once on the
            // calling thread.
            val playerSurface = surface
            val playerSurfaceTexture = surfaceTexture
            coroutineScope.launch {
                releasePlayer()
                playerSurfaceTexture.release()
                playerSurface.release()
            }

            externalTextureIds?.let {
                GLES20.glDeleteTextures(1, it, 0)
            }
            externalTextureIds = intArrayOf(-1)

            // With hasVideo false, the outer render skips this draw and returns to the full-view
            // transform.
            hasVideo = false
        }

        /**
         * Only records the request. The player changes on the next draw, while hasVideo turns on
         * or off at once.
         */
        open fun setVideoUri(uri: Uri?) {
            pendingUri = uri
            sourceChanged = true
            hasVideo = uri != null
        }

        /**
         * The base version always throws NullPointerException, so a subclass used for playback
         * must override it.
         */
        open fun createDataSourceFactory(): RenderersFactory {
            return null!!
        }

        /**
         * The position is saved only while the player is playing; after a pause, the previous
         * saved value is kept.
         */
        private fun releasePlayer() {
            if (mediaPlayer?.isPlaying == true) {
                playbackPosition = mediaPlayer?.currentPosition ?: 0L
            }
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Passes audioSampleRate 32000 and float output to DeviceAudioRenderersFactory, together with
     * an output device chosen each time a player is built. A device callback stays registered from
     * init until release.
     */
    class AudioDeviceFilterRender(
        private val context: Context,
        private val audioBufferSink: TeeAudioProcessor.AudioBufferSink,
        onPlayerErrorListener: (PlaybackException) -> Unit,
    ) : SurfaceFilterRender(context, onPlayerErrorListener) {
        private val audioSampleRate = 32000
        private val enableFloatOutput = true
        private var lastVideoUri: Uri? = null
        private val deviceCallback = DeviceCallback(this)

        override fun setVideoUri(uri: Uri?) {
            lastVideoUri = uri
            super.setVideoUri(uri)
        }

        override fun createDataSourceFactory(): RenderersFactory {
            // Picks the first output device by type order: Bluetooth A2DP, wired headset, wired
            // headphones, USB headset, built-in earpiece. With no AudioManager or no match, the
            // result is null and is passed on as is.
            val audioDeviceInfo =
                (ContextCompat.getSystemService(context, AudioManager::class.java)
                    ?.getDevices(AUDIO_DEVICE_PRIORITY) ?: emptyArray())
                    .let { devices ->
                        devices.find { it.type == AUDIO_DEVICE_BLUETOOTH_A2DP }
                            ?: devices.find { it.type == AUDIO_DEVICE_WIRED_HEADSET }
                            ?: devices.find { it.type == AUDIO_DEVICE_WIRED_HEADPHONES }
                            ?: devices.find { it.type == AUDIO_DEVICE_USB_HEADSET }
                            ?: devices.find { it.type == AUDIO_DEVICE_BUILTIN_EARPIECE }
                    }

            return DeviceAudioRenderersFactory(
                audioSampleRate,
                audioBufferSink,
                context,
                audioDeviceInfo,
                enableFloatOutput
            )
        }

        override fun init(context: Context) {
            super.init(context)

            // A null handler makes the callbacks arrive on the main looper.
            ContextCompat.getSystemService(context, AudioManager::class.java)
                ?.registerAudioDeviceCallback(deviceCallback, null)
        }

        override fun release() {
            super.release()

            // Unregistered after super.release, so the callback registered in init does not
            // outlive this render.
            ContextCompat.getSystemService(context, AudioManager::class.java)
                ?.unregisterAudioDeviceCallback(deviceCallback)

        }

    }

    companion object {
        private const val AUDIO_DEVICE_BLUETOOTH_A2DP = 8
        private const val AUDIO_DEVICE_WIRED_HEADSET = 3
        private const val AUDIO_DEVICE_WIRED_HEADPHONES = 4
        private const val AUDIO_DEVICE_USB_HEADSET = 22
        private const val AUDIO_DEVICE_BUILTIN_EARPIECE = 1
        private const val AUDIO_DEVICE_PRIORITY =
            AudioManager.GET_DEVICES_OUTPUTS
    }

}
