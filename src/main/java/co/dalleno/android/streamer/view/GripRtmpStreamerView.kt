/*
 * Hosts an RTMP stream preview: the init block inflates a layout whose root is an
 * AspectRatioFrameLayout set to 9:16 and builds every collaborator around its single OpenGlView.
 * The streamer and the media attacher share the same flip controller and animator instances. Some
 * listener setters only store a callback in a field that lambdas registered during construction
 * read later. The others hand the callback straight to the streamer.
 */
package co.dalleno.android.streamer.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import androidx.media3.ui.AspectRatioFrameLayout
import animation.Device
import attacher.MediaAttacher
import app.image2.StreamController
import co.dalleno.rtmp.rtplibrary.view.OpenGlView
import filter.FilterRenderer
import app.player.listener.GlViewRenderer
import app.stream.HorizontalFlipController
import app.rtmp.RtmpStreamInfo
import app.streamer.RxStreamer
import show.grip.R
import streamer.Streamer
import streamer.view.BaseStreamerView
import streamer.view.StreamerBufferListener
import streamer.view.StreamerSurfaceCallback
import streamer.view.StreamerTouchListener
import app.attachment.Bitrate
import app.attachment.LiveStreamerErrorState
import app.attachment.StreamState

/**
 * View that renders the RTMP stream in an [OpenGlView] shown with a 9:16 aspect ratio.
 */
class GripRtmpStreamerView(context: Context, attrs: AttributeSet?) :
    BaseStreamerView<RtmpStreamInfo>(context, attrs, 0) {
    override lateinit var filterRenderer: FilterRenderer
    override lateinit var streamer: Streamer<RtmpStreamInfo>
    override lateinit var mediaAttacher: MediaAttacher

    private var onSurfaceSizeChange: ((Size) -> Unit)? = null
    private var onStateChange: ((StreamState) -> Unit)? = null
    private var onErrorAttachImage: ((Throwable) -> Unit)? = null
    private var onErrorAttachVideo: ((Throwable) -> Unit)? = null
    private var onZoomChange: ((Float) -> Unit)? = null
    /**
     * Starts at 0 by 0 until a real surface size is assigned.
     */
    private var surfaceSize = Size(DEFAULT_INT, DEFAULT_INT)

    private lateinit var openGlView: OpenGlView
    private lateinit var fadeOutInAnimator: Device
    private lateinit var flipEncoder: HorizontalFlipController

    init {
        // Inflated with attachToRoot false and then added by hand, so the root can be cast to
        // AspectRatioFrameLayout; a layout with another root type throws ClassCastException here.
        val root = LayoutInflater.from(context).inflate(R.layout.streamer_rtmp_view, this, false)
        addView(root)
        root as AspectRatioFrameLayout

        val rtmpStreamer = root.findViewById<OpenGlView>(R.id.rtmp_stream)
        // Fails fast with the resource name if the layout lacks the view; the later findViewById
        // on this view finds the same view because the root is already attached.
        if (rtmpStreamer == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rtmp_stream))
        }
        root.setAspectRatio(9f / 16)

        openGlView = findViewById(R.id.rtmp_stream)
        filterRenderer = GlViewRenderer(openGlView)
        fadeOutInAnimator = Device(openGlView)
        flipEncoder = HorizontalFlipController(openGlView)

        streamer = RxStreamer(openGlView, flipEncoder, fadeOutInAnimator, Size(1280, 720))

        // The error lambdas read the fields when an error happens, not when they are built, so
        // setters called after construction still take effect; errors before that are dropped.
        mediaAttacher = StreamController(
            openGlView, flipEncoder, fadeOutInAnimator,
            StreamerBufferListener(this),
            { error: Throwable -> onErrorAttachImage?.invoke(error) },
            { error: Throwable -> onErrorAttachVideo?.invoke(error) })

        openGlView.holder.addCallback(StreamerSurfaceCallback(this))
        // Same deferred lookup as the attach errors: a state change before setOnStateChange is
        // called goes nowhere.
        streamer.setListener { state: StreamState -> onStateChange?.invoke(state) }

        setOnTouchListener(StreamerTouchListener(this))
    }

    /**
     * Bitrate, error, fps and frame cache callbacks are forwarded to the streamer rather than
     * stored, and a null argument is passed through unchanged.
     */
    override fun setOnBitrateChange(onBitrateChange: ((Bitrate) -> Unit)?) {
        streamer.setOnStateChange(onBitrateChange)
    }

    override fun setOnErrorAttachImage(onErrorAttachImage: (Throwable) -> Unit) {
        this.onErrorAttachImage = onErrorAttachImage
    }

    override fun setOnErrorAttachVideo(onErrorAttachVideo: (Throwable) -> Unit) {
        this.onErrorAttachVideo = onErrorAttachVideo
    }

    /**
     * Convenience call back used to communicate errors back to anyone listening.
     */
    override fun setOnErrorStateChange(onErrorStateChange: ((LiveStreamerErrorState) -> Unit)?) {
        streamer.setOnError(onErrorStateChange)
    }

    override fun setOnFpsChange(onFpsChange: ((Int) -> Unit)?) {
        streamer.setOnProgress(onFpsChange)
    }

    override fun setOnFrameCacheSizeChange(onFrameCacheSizeChange: ((Int) -> Unit)?) {
        streamer.setOnBuffer(onFrameCacheSizeChange)
    }

    override fun setOnStateChange(onStateChange: ((StreamState) -> Unit)?) {
        this.onStateChange = onStateChange
    }

    override fun setOnSurfaceViewSizeChange(onSurfaceViewSizeChange: ((Size) -> Unit)?) {
        this.onSurfaceSizeChange = onSurfaceViewSizeChange
    }

    override fun setOnZoomChange(onZoomChange: ((Float) -> Unit)?) {
        this.onZoomChange = onZoomChange
    }

    override fun setDualCameraEnabled(isEnabled: Boolean) {
        // No-op
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
