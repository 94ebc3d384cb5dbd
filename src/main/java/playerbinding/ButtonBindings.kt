package playerbinding

import android.view.View
import androidx.media3.common.Metadata
import app.math.LogAccumulators
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * Binding adapters of the video player cells (`VideoPlayerView`): the row model's log target,
 * active flag, player state, play-when-ready flag, mute flag and play URLs. The bindings name this class from
 * several packages; this is the one class, with the members the square content cell
 * (`PlayerItemBinding3`), the gripper card's three players (`PlayerItemBinding2`), the menu item's video
 * (`CoveredVideoBinding`) and the ranking card (`VideoCardBinding2`) call.
 */
object ButtonBindings {

    /** Played time is added up for [target] (the auto-play log); null logs nothing. */
    @JvmStatic
    fun setTarget(view: VideoPlayerView, target: LogAccumulators.LogTarget?) {
        view.autoPlayLogType = target
    }

    /** The cell's player is marked active (the view's activated state) while its video shows. */
    @JvmStatic
    fun setActive(view: View, active: Boolean) {
        view.isActivated = active
    }

    /**
     * A PLAYING state starts playback once ready, PAUSE, IDLE and FINISHED hold it; BUFFERING and
     * null leave it as it is.
     */
    @JvmStatic
    fun setPlayerState(view: VideoPlayerView, state: VideoPlayerView.PlayerState?) {
        when (state) {
            VideoPlayerView.PlayerState.PLAYING -> view.playWhenReady = true
            VideoPlayerView.PlayerState.PAUSE,
            VideoPlayerView.PlayerState.IDLE,
            VideoPlayerView.PlayerState.FINISHED -> view.playWhenReady = false
            VideoPlayerView.PlayerState.BUFFERING, null -> {}
        }
    }

    /** The model's play-when-ready flag. */
    @JvmStatic
    fun setLoading(view: VideoPlayerView, playWhenReady: Boolean) {
        view.playWhenReady = playWhenReady
    }

    /** The URLs to play in order; null or empty stops playback. */
    @JvmStatic
    fun setTags(view: VideoPlayerView, urls: List<String>?) {
        view.videoUrls = urls ?: emptyList()
    }

    /** Whether the played video is kept in the player's disk cache. */
    @JvmStatic
    fun setCacheable(view: VideoPlayerView, cacheable: Boolean) {
        view.cacheable = cacheable
    }

    /** How the video fills the player; null keeps the current mode. */
    @JvmStatic
    fun setResizeMode(view: VideoPlayerView, resizeMode: VideoPlayerView.ResizeMode?) {
        resizeMode?.let { view.resizeMode = it }
    }

    /** Whether the video starts over when it ends. */
    @JvmStatic
    fun setRepeat(view: VideoPlayerView, repeat: Boolean) {
        view.repeat = repeat
    }

    /** The stream's timed metadata goes to [listener]; null stops it. */
    @JvmStatic
    fun setMetadataListener(view: VideoPlayerView, listener: MetadataCallback?) {
        view.onMetadata = listener?.let { it::onMetadata }
    }

    /** Receives the player's timed metadata. */
    fun interface MetadataCallback {
        fun onMetadata(metadata: Metadata)
    }

    /** A muted video plays without sound. */
    @JvmStatic
    fun setMuted(view: VideoPlayerView, muted: Boolean) {
        view.audioEnabled = !muted
    }
}
