package playerbinding

import android.view.View
import app.math.LogAccumulators
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * Binding adapters of the video player cells (`VideoPlayerView`): the row model's log target,
 * active flag, player state, play-when-ready flag and play URLs. The bindings name this class from
 * several packages; this is the one class, with the members the square content cell
 * (`PlayerItemBinding3`) calls.
 */
object ButtonBindings {

    /** Whether the player keeps what it downloads in the shared video cache. */
    @JvmStatic
    fun setCacheable(view: VideoPlayerView, cacheable: Boolean) {
        view.cacheable = cacheable
    }

    /** Plays the URLs over again from the first once the last ends. */
    @JvmStatic
    fun setLooping(view: VideoPlayerView, looping: Boolean) {
        view.repeat = looping
    }

    /** How the video fills the player (ZOOM and CENTER_CROP crop to fill, the others fit). */
    @JvmStatic
    fun setScaleMode(view: VideoPlayerView, mode: VideoPlayerView.ResizeMode) {
        view.resizeMode = mode
    }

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
}
