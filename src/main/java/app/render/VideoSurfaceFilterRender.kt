/*
 * Plays a media Uri through a player whose audio goes to a custom sink, and draws its video fitted
 * and rotated into this filter's render area. drawFilter is the driver: it launches a main-scope
 * coroutine that reads the video size and rotation, writes scale and mvpMatrix under
 * transformLock, and builds a new player whenever needsPlayerSetup is set. It then swaps in the
 * bitmap texture if flagged and draws under the same lock. attach registers an audio-device
 * callback that release unregisters. releasePlayer saves the position so a later setup with the
 * same Uri can resume.
 */
package app.render

import K2.u_2
import K2.y_2
import N2.P_2
import P0.o0_2
import Q2.n_2
import U2.D_2
import U2.m_2
import W2.E_2
import X2.d_2
import X2.i_2
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.opengl.GLES20
import android.opengl.Matrix
import app.render.image.AudioSinkImpl
import e3.J
import filter.BaseFilterRender
import holder.ImageHolder
import i3.h_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.selvovio.j_2

/**
 * Video Surface Renderer
 */
class VideoSurfaceFilterRender(
    private val context: Context,
    private val audioBufferSink: E_2.a_2,
    val onPlayerErrorListener: (y_2) -> Unit
) : BaseFilterRender() {
    /**
     * Passed unchanged to AudioSinkImpl for every player built.
     */
    private val sampleRate = 32000
    private val useOpenSlEs = true
    /**
     * Both fit branches use 100 * 0.82 = 82 for the fitted axis.
     */
    private val scaleFactor = 0.82f

    /**
     * Holds the rotation built in drawFilter, which then becomes mvpMatrix.
     */
    private val textureTransform = FloatArray(16)
    // Held while the transform is written on the main scope and while the GL thread draws with it.
    private val transformLock = Any()
    /**
     * Its bitmap is uploaded as the texture only when needsTextureUpdate is set.
     */
    private val bitmapHolder = ImageHolder()

    /**
     * -1 marks "no texture"; it is reset to this after every delete.
     */
    private var textures = intArrayOf(-1)

    // Coroutine
    private val scope = MainScope()

    /**
     * Null until a setup with a non-null pendingUri completes, and again after releasePlayer.
     */
    var player: D_2? = null
    var active = false
    /**
     * Callers set this together with pendingUri; the next drawFilter coroutine consumes both.
     */
    var needsPlayerSetup = false
    var pendingUri: Uri? = null
    var lastUri: Uri? = null
    /**
     * Written by releasePlayer and read at setup to resume the same Uri.
     */
    var lastPosition: Long = 0
    var needsTextureUpdate = false

    private val audioDeviceListener = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
            player?.Q()
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
            // The position is taken before Q so the seek can restore it; with no player it is 0
            // and every call is skipped.
            val previousTime = player?.getCurrentPosition() ?: 0L
            player?.Q()
            player?.seekTo(previousTime)
        }
    }

    /**
     * Textures are deleted at once, but the player is released in a coroutine that runs after this
     * method returns.
     */
    override fun release() {
        GLES20.glDeleteTextures(textures.size, textures, 0)
        textures = intArrayOf(-1)
        // Release the player asynchronously in the coroutine scope
        scope.launch { releasePlayer() }
        super.release()
        active = false
        context.getSystemService(AudioManager::class.java)?.unregisterAudioDeviceCallback(
            audioDeviceListener)
    }

    /**
     * The launched block runs later on the main dispatcher, not within this frame, so a new size
     * or a new player shows up on a following frame.
     */
    override fun drawFilter() {
        scope.launch {
            // Every field read calls d0 first; a missing player or an O of null yields 0.
            var videoWidth = player?.run {
                d0()
                O?.r
            } ?: 0
            var videoHeight = player?.run {
                d0()
                O?.s
            } ?: 0
            val rotationDegrees = player?.run {
                d0()
                O?.u
            } ?: 0
            // At 90 or 270 degrees the displayed width and height are swapped.
            if (rotationDegrees == 90 || rotationDegrees == 270) {
                val tmp = videoWidth
                videoWidth = videoHeight
                videoHeight = tmp
            }
            // Any zero dimension skips the scaling, so neither ratio divides by zero.
            if (videoWidth != 0 && videoHeight != 0 &&
                width != 0 && this@VideoSurfaceFilterRender.height != 0) synchronized(transformLock) {

                // Fit video to the render size
                val videoAspectRatio = 1.0f * videoWidth / videoHeight
                val meshAspectRatio = 1.0f * width / this@VideoSurfaceFilterRender.height
                // Example: a 1920x1080 video (1.778) on a 1080x1920 mesh (0.5625) gives X = 82 and
                // Y = 1080/1920 * 0.5625 * 82 ≈ 25.9.
                if (videoAspectRatio > meshAspectRatio) {
                    val scaleX = 100f * scaleFactor
                    setScale(scaleX,
                        videoHeight.toFloat() / videoWidth * (meshAspectRatio * scaleX))
                } else {
                    // Example: a 1080x1920 video on a 1920x1080 mesh gives X = 1080/1920 * 82 *
                    // 0.5625 ≈ 25.9 and Y = 82.
                    val scaleY = 100.0f * scaleFactor
                    setScale(this@VideoSurfaceFilterRender.height.toFloat() / width * scaleY * videoAspectRatio,
                        scaleY)
                }
                applyTransform()

                // Video Rotation
                Matrix.setIdentityM(textureTransform, 0)

                // Rotation is about the negative z axis, so positive degrees turn the picture the
                // other way from a +z rotation.
                Matrix.rotateM(textureTransform, 0, (rotationDegrees).toFloat(), 0f, 0f, -1f)
                Matrix.setIdentityM(mvpMatrix, 0)
                // Multiplying identity by the rotation leaves mvpMatrix equal to the rotation; the
                // copy keeps the output array apart from the inputs, as multiplyMM requires.
                Matrix.multiplyMM(mvpMatrix, 0, textureTransform, 0, mvpMatrix.copyOf(), 0)
            }

            if (needsPlayerSetup) {
                releasePlayer()
                // A local copy allows the smart cast; the field is cleared below whether or not it
                // was null.
                val pendingUri = pendingUri
                if (pendingUri != null) {
                    val am = context.getSystemService(AudioManager::class.java)
                    val devices = am?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                        .orEmpty()
                    // Picks the first match in this order, or null when no listed type is present.
                    val audioDeviceOut =
                        // Bluetooth
                        devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP }
                            // Wired headset or headphones
                            ?: devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET }
                            ?: devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES }
                            // USB headset
                            ?: devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_USB_HEADSET }
                            // Fall back to the built-in earpiece
                            ?: devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }
                    val audioSink = AudioSinkImpl(
                        sampleRate,
                        this@VideoSurfaceFilterRender.audioBufferSink,
                        context,
                        audioDeviceOut,
                        useOpenSlEs
                    )
                    val renderersFactory = m_2.b_2(context, audioSink)
                    // This renderer is the new player instance, stored in player below; it is not
                    // this class.
                    val renderer = renderersFactory.a()

                    val dataSourceFactory = n_2(context,
                        P_2.H(context))

                    val extractorsFactory = j_2()
                    val adaptiveMediaSourceFactory = o0_2(
                        extractorsFactory,
                        5)
                    val drmLock = Any()
                    val loadErrorHandlingPolicy = h_2()
                    val mediaItem = u_2.b(pendingUri)
                    val drmConfiguration = mediaItem.b.c
                    // When the Uri carries no DRM configuration, or P_2.a_5 is below 18, the
                    // default i_2.a is used.
                    val drmSessionManager: i_2 = if (drmConfiguration != null && P_2.a_5 >= 18) {
                        synchronized(drmLock) {
                            val manager = if (!drmConfiguration.equals(null)) {
                                d_2.b(drmConfiguration)
                            } else {
                                null
                            }
                            manager!!
                        }
                    } else {
                        i_2.a
                    }

                    // The last argument is 1024 * 1024 = 1048576.
                    val mediaSource = J(
                        mediaItem,
                        dataSourceFactory,
                        adaptiveMediaSourceFactory,
                        drmSessionManager,
                        loadErrorHandlingPolicy,
                        1024 * 1024
                    )
                    renderer.d0()
                    renderer.d0()
                    renderer.d0()
                    renderer.R(listOf(mediaSource))
                    renderer.c()
                    // The saved position is reused only for the same Uri and only when it is above
                    // 0.
                    if (pendingUri == lastUri && lastPosition > 0) {
                        renderer.B(
                            false,
                            lastPosition,
                            0
                        )
                    }
                    renderer.T(true)
                    val surface = surface
                    renderer.d0()
                    renderer.O()
                    renderer.U(surface)
                    // 0 when there is no surface and -1 otherwise; the same value is passed twice
                    // to N.
                    val setVideoSurface = if (surface == null) {
                        0
                    } else {
                        -1
                    }
                    renderer.N(setVideoSurface, setVideoSurface)
                    // Without this, player errors would never reach onPlayerErrorListener.
                    renderer.l.a(RenderPlayerListener(this@VideoSurfaceFilterRender))

                    player = renderer
                    lastUri = pendingUri
                }
                // Cleared even when the Uri was null, so such a request only releases the old
                // player.
                this@VideoSurfaceFilterRender.pendingUri = null
                needsPlayerSetup = false
            }
        }
        // Runs on the drawing thread, after the old textures are deleted; textureId follows the
        // first new texture.
        if (needsTextureUpdate) {
            GLES20.glDeleteTextures(textures.size, textures, 0)
            textures = intArrayOf(-1)
            val newTex = textureLoader.createTextures(arrayOf(bitmapHolder.bitmap as Bitmap?))
            textures = newTex
            this.textureId = textures[0]
            needsTextureUpdate = false
        }
        // The lock keeps the coroutine from rewriting scale or mvpMatrix halfway through a draw.
        synchronized(transformLock) { super.drawFilter() }
    }

    override fun attach(context: Context) {
        super.attach(context)
        // Device changes from now on call Q on the current player.
        context.getSystemService(AudioManager::class.java)
            ?.registerAudioDeviceCallback(audioDeviceListener, null)
    }

    private fun releasePlayer() {
        val p = player
        if (p != null) {
            // The position is saved only when s() returns true, which leaves lastPosition
            // unchanged otherwise.
            if (p.s()) {
                lastPosition = p.getCurrentPosition()
            }
            p.W()
            p.release()
            player = null
        }
    }
}
