/*
 * Hosts an OpenGlView inflated from a layout and gives that one surface to an overlay controller,
 * a fade controller, a flip encoder, a dual-camera streamer, the RTMP streamer and a media
 * attacher, so all of them work on the same view. Most listener setters forward their callbacks
 * straight onto the streamer's properties. State changes instead pass through a stored listener,
 * so that listener can be swapped later. Starting and stopping the sub camera runs on a background
 * coroutine and is serialized by a mutex.
 */
package co.dalleno.android.streamer.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.camera.DualCameraStreamer
import app.encoder.FlipEncoder
import app.image2.ImageLoadListener
import app.imagestream.RtmpMediaAttacher
import app.overlay.GlOverlayController
import app.player.listener.PlayerEventListener
import app.rtmp.RtmpStreamInfo
import app.rtmp.state.Bitrate
import app.attachment.LiveStreamerErrorState
import app.rtmp.state.StreamState
import app.streamer.RtmpStreamerV2
import app.support.misc.PackedRangeHelper
import co.dalleno.android.streamer.R
import co.dalleno.android.streamer.databinding.ContentStreamerRtmpV2Binding
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import streamer.view.BaseStreamerView
import streamer.view.StreamerSurfaceCallbackV2
import streamer.view.StreamerTouchListenerV2
import video.fade.GlViewFadeController

class GripRtmpStreamerViewV2 : BaseStreamerView<RtmpStreamInfo> {

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0)

    companion object {
        const val INITIAL_VALUE = 0
    }

    // Serializes starting and stopping of the sub camera
    private val coroutineScope = Mutex()
    /**
     * Work launched here runs on the default dispatcher, off the main thread, so
     * setDualCameraEnabled returns before the sub camera actually starts or stops.
     */
    private val viewScope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + PackedRangeHelper.createDefault())
    override lateinit var streamer: RtmpStreamerV2
    private var surfaceViewSize: Size = Size(0, 0)
    override lateinit var mediaAttacher: ImageLoadListener
    private var stateChangeListener: ((state: StreamState) -> Unit)? = null
    private var surfaceViewSizeListener: ((size: Size) -> Unit)? = null

    override lateinit var filterRenderer: PlayerEventListener

    lateinit var openGlView: OpenGlView
        private set
    lateinit var fadeOutInAnimator: GlViewFadeController
        private set
    lateinit var flipEncoder: FlipEncoder
    private lateinit var subCameraAttacher: DualCameraStreamer

    init {
        // The layout is inflated with attachToRoot set to false and then added explicitly, so the
        // inflated root becomes this view's child exactly once.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.content_streamer_rtmp_v2, this, false)
        addView(view)
        val binding = ContentStreamerRtmpV2Binding.bind(view)
        // 0.5625 is 9/16, which matches the 720/1280 ratio of the streamer's surface size set
        // below.
        binding?.videoDisplayContainer?.setAspectRatio(0.5625f)
        openGlView = findViewById(R.id.camera_video_view)
        filterRenderer = GlOverlayController(openGlView)
        fadeOutInAnimator = GlViewFadeController(openGlView)
        flipEncoder = FlipEncoder(openGlView)

        // The fragment factory casts context to AppCompatActivity only when it is invoked, so this
        // view must live in such an activity or that call throws ClassCastException.
        subCameraAttacher =
            DualCameraStreamer(openGlView, { SubItemOptionsFragment(context as AppCompatActivity) })

        streamer = RtmpStreamerV2(
            surfaceView = openGlView,
            flipEncoder = flipEncoder,
            fadeOutInAnimator = fadeOutInAnimator,
            surfaceViewSize = Size(1280, 720)
        )

        mediaAttacher = RtmpMediaAttacher(
            surfaceView = openGlView,
            flipEncoder = flipEncoder,
            fadeOutInAnimator = fadeOutInAnimator,
            attachImageListener = ::onAttachImageBuffer,
            attachVideoListener = ::onAttachVideoBuffer,
            attachSubAuthListener = ::onAttachSubAuth,
            detachSubAuthListener = ::onDetachedSubAuth
        )
        openGlView.holder.addCallback(StreamerSurfaceCallbackV2(this))
        // The listener field is read on every status change, so a later setOnStateChange can
        // replace or clear it without touching the streamer; while no listener is set, changes are
        // dropped.
        streamer.onStatusChanged = { stateChangeListener?.invoke(it) }
        setOnTouchListener(StreamerTouchListenerV2(this))
    }


    override fun setDualCameraEnabled(isSubCamera: Boolean) {
        // This call returns immediately. Both the disable and the enable branch run under the
        // mutex, so an enable followed quickly by a disable cannot interleave their start and stop
        // calls.
        viewScope.launch {
            coroutineScope.withLock {
                if (isSubCamera.not()) {
                    if (subCameraAttacher.started) subCameraAttacher.stopSubCamera()
                }
                if (isSubCamera) {
                    // The started check makes repeated enables no-ops. If the streamer has no
                    // camera session yet, getCameraSession yields null and the sub camera silently
                    // stays off.
                    if (subCameraAttacher.started.not()) {
                        streamer.getCameraSession()
                            ?.let { session ->
                                subCameraAttacher.startSubCamera(session)
                            }
                    }
                }
            }
        }
    }

    override fun setOnBitrateChange(onBitrateChange: ((Bitrate) -> Unit)?) {
        // This only assigns the streamer's property, so passing null clears the previous callback.
        streamer.onCameraStatus = onBitrateChange
    }

    override fun setOnFpsChange(onFpsChange: ((Int) -> Unit)?) {
        streamer.onFpsChanged = onFpsChange
    }

    override fun setOnStateChange(onStateChange: ((StreamState) -> Unit)?) {
        this.stateChangeListener = onStateChange
    }

    override fun setOnSurfaceViewSizeChange(onSurfaceViewSizeChange: ((Size) -> Unit)?) {
        this.surfaceViewSizeListener = onSurfaceViewSizeChange
    }

    override fun setOnFrameCacheSizeChange(onFrameCacheSizeChange: ((Int) -> Unit)?) {
        streamer.onZoomChanged = onFrameCacheSizeChange
    }

    override fun setOnErrorStateChange(onErrorStateChange: ((LiveStreamerErrorState) -> Unit)?) {
        streamer.onCameraStateChanged = onErrorStateChange
    }

    override fun setOnErrorAttachImage(onErrorAttachImage: ((Throwable) -> Unit)) {
        errorAttachImageListener = onErrorAttachImage
    }

    override fun setOnErrorAttachVideo(onErrorAttachVideo: ((Throwable) -> Unit)) {
        errorAttachVideoListener = onErrorAttachVideo
    }

    override fun setOnZoomChange(onZoomChange: ((zoom: Float) -> Unit)?) {
        this.zoomListener = onZoomChange
    }

    /**
     * These fields are null until the matching setter assigns them, and setOnZoomChange can also
     * reset zoomListener to null.
     */
    var zoomListener: ((Float) -> Unit)? = null
    var errorAttachImageListener: ((Throwable) -> Unit)? = null
    var errorAttachVideoListener: ((Throwable) -> Unit)? = null

}
