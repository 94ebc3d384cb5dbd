/*
 * Defines an abstract FrameLayout for stream views that forwards work to three parts a subclass
 * supplies: a player control typed by state T, a filter renderer and an optional media attacher.
 * Stream info and zoom go to the player control, and the smooth, brightness and LUT filters go to
 * the renderer. Attached media goes to the attacher along with the view's current size. Listener
 * setters and dual camera switching are left to each subclass.
 */
package streamer.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.widget.FrameLayout
import app.image2.ImageLoadListener
import app.streamer.PlayerControl
import image.filter.Brightness
import image.filter.Lut
import image.filter.Smooth
import app.attachment.AttachedMedia
import app.player.listener.PlayerEventListener
import app.rtmp.PlayerState

abstract class BaseStreamerView<T : PlayerState>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    abstract val streamer: PlayerControl<T>
    abstract var filterRenderer: PlayerEventListener
    abstract val mediaAttacher: ImageLoadListener?

    open fun setStreamInfo(streamInfo: T?) {
        streamer.bind(streamInfo)
    }

    open fun setSmoothFilter(smooth: Smooth?) {
        filterRenderer.setSmooth(smooth)
    }

    open fun setBrightnessFilter(brightness: Brightness?) {
        filterRenderer.setBrightness(brightness)
    }

    open fun setLutFilter(lut: Lut?) {
        filterRenderer.setLut(lut)
    }

    open fun setAttachedMedia(attachedMedia: AttachedMedia?) {
        // Width and height are read at call time, so before layout this passes Size(0, 0). When
        // mediaAttacher is null, the media is dropped.
        mediaAttacher?.onImageLoaded(attachedMedia, Size(width, height))
    }

    abstract fun setDualCameraEnabled(enabled: Boolean)

    abstract fun setOnBitrateChange(block: ((Int) -> Unit)?)

    abstract fun setOnFrameCacheSizeChange(block: ((Int) -> Unit)?)

    abstract fun setOnFpsChange(block: ((Float) -> Unit)?)

    abstract fun setOnSurfaceViewSizeChange(block: ((Size) -> Unit)?)

    abstract fun setOnZoomChange(block: ((Float) -> Unit)?)

    open fun setZoom(zoom: Float) {
        streamer.setZoom(zoom)
    }

    abstract fun setOnErrorAttachImage(listener: (Throwable) -> Unit)

    abstract fun setOnErrorAttachVideo(listener: (Throwable) -> Unit)

    abstract fun setOnStateChange(listener: ((StreamerState) -> Unit)?)

    abstract fun setOnErrorStateChange(listener: ((ErrorStreamerState) -> Unit)?)
}
