package co.dalleno.common.ui.widget.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.math.LogAccumulators
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File

/**
 * Frame around a media3 [PlayerView] that plays [videoUrls] in order, optionally through a shared
 * disk cache, and reports its play state and progress as streams.
 */
open class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class PlayerState { IDLE, BUFFERING, PLAYING, PAUSE, FINISHED }

    enum class ResizeMode { AUTO, CENTER_CROP, FIT_CENTER, ZOOM }

    /** Progress of the current item; [state] is the media3 playback state. */
    data class PlayerProgress(
        val state: Int = Player.STATE_IDLE,
        val mediaId: String? = null,
        val position: Long = 0L,
        val duration: Long = 0L,
    )

    /** Asks the player to seek to [position]; a null [mediaId] means the current item. */
    data class PlayerEvent(val mediaId: String?, val position: Long)

    private val playerView = PlayerView(context).apply { useController = false }
    private var player: ExoPlayer? = null

    private val playStateSubject = BehaviorSubject.createDefault(PlayerState.IDLE)
    private val progressSubject = BehaviorSubject.createDefault(PlayerProgress())

    /** Play state of the player, starting at [PlayerState.IDLE]. */
    val playState: Observable<PlayerState> get() = playStateSubject.hide()

    /**
     * Progress of the current item: a subscriber gets the latest at once ([PlayerProgress]'s defaults before the item
     * plays), then each one reported every [progressInterval] ms while playing.
     */
    val progress: Observable<PlayerProgress> get() = progressSubject.hide()

    private val videoUrlsSubject = BehaviorSubject.create<List<String>>()

    /** Each new list of [videoUrls] (the live page passes it on to its view model). */
    val videoUrlChanged: Observable<List<String>> get() = videoUrlsSubject.hide()

    var cacheable: Boolean = false
    var repeat: Boolean = false
        set(value) {
            field = value
            player?.repeatMode = if (value) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        }
    var audioEnabled: Boolean = true
        set(value) {
            field = value
            player?.volume = if (value) 1f else 0f
        }
    var playWhenReady: Boolean = false
        set(value) {
            field = value
            player?.playWhenReady = value
        }
    var resizeMode: ResizeMode = ResizeMode.AUTO
        set(value) {
            field = value
            playerView.resizeMode = when (value) {
                ResizeMode.CENTER_CROP, ResizeMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                ResizeMode.FIT_CENTER, ResizeMode.AUTO -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        }
    private var playbackSpeed: Float = 1f
    private var progressInterval: Long = 1000L

    /** Where played time is added up for the auto-play log; null logs nothing. */
    var autoPlayLogType: LogAccumulators.LogTarget? = null
    var onProgressChanged: ((Any?) -> Unit)? = null
    var onPlayerReady: ((Any?) -> Unit)? = null
    /** A playback failure, as the player reports it. */
    var onPlayerError: ((PlaybackException) -> Unit)? = null
    /** Timed metadata of the playing stream (ID3 and the like), as the player reports it. */
    var onMetadata: ((Metadata) -> Unit)? = null

    /** The URLs to play in order; an empty list stops playback and releases the player. */
    var videoUrls: List<String> = emptyList()
        set(value) {
            if (field == value) return
            field = value
            videoUrlsSubject.onNext(value)
            // A new list starts with no progress, so the last item's position is not read as the new one's.
            progressSubject.onNext(PlayerProgress())
            if (value.isEmpty()) {
                releasePlayer()
            } else {
                val exoPlayer = player ?: createPlayer()
                exoPlayer.setMediaItems(value.map { MediaItem.Builder().setUri(Uri.parse(it)).setMediaId(it).build() })
                exoPlayer.prepare()
            }
        }

    private val handler = Handler(Looper.getMainLooper())
    private var playingSince = 0L

    private val progressTick = object : Runnable {
        override fun run() {
            val exoPlayer = player ?: return
            val position = exoPlayer.currentPosition
            val progress = PlayerProgress(
                exoPlayer.playbackState,
                exoPlayer.currentMediaItem?.mediaId,
                // Positions below 100 ms count as the start.
                if (position < 100L) 0L else position,
                exoPlayer.duration.coerceAtLeast(0L),
            )
            progressSubject.onNext(progress)
            onProgressChanged?.invoke(progress)
            if (exoPlayer.isPlaying) handler.postDelayed(this, progressInterval)
        }
    }

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            val state = when (player.playbackState) {
                Player.STATE_BUFFERING -> if (player.playWhenReady) PlayerState.BUFFERING else PlayerState.PAUSE
                Player.STATE_READY -> if (player.playWhenReady) PlayerState.PLAYING else PlayerState.PAUSE
                Player.STATE_ENDED -> PlayerState.FINISHED
                else -> PlayerState.IDLE
            }
            if (playStateSubject.value != state) playStateSubject.onNext(state)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) onPlayerReady?.invoke(player)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                playingSince = SystemClock.elapsedRealtime()
                handler.removeCallbacks(progressTick)
                handler.post(progressTick)
            } else {
                handler.removeCallbacks(progressTick)
                progressTick.run()
                logPlayedTime()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            playStateSubject.onNext(PlayerState.IDLE)
            this@VideoPlayerView.onPlayerError?.invoke(error)
        }

        override fun onMetadata(metadata: Metadata) {
            this@VideoPlayerView.onMetadata?.invoke(metadata)
        }
    }

    init {
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Time between progress reports while playing, in ms. */
    fun setProgressInterval(interval: Long) {
        progressInterval = interval
    }

    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
        player?.setPlaybackSpeed(speed)
    }

    /** Seeks to the event's position when it is for the current item or for none in particular. */
    fun sendPlayerEvent(event: PlayerEvent) {
        val exoPlayer = player ?: return
        if (event.mediaId == null || event.mediaId == exoPlayer.currentMediaItem?.mediaId) {
            exoPlayer.seekTo(event.position)
        }
    }

    private fun createPlayer(): ExoPlayer {
        val builder = ExoPlayer.Builder(context)
        if (cacheable) {
            val cacheFactory = CacheDataSource.Factory()
                .setCache(cache(context))
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
            builder.setMediaSourceFactory(DefaultMediaSourceFactory(cacheFactory))
        }
        return builder.build().also {
            it.addListener(listener)
            it.repeatMode = if (repeat) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
            it.volume = if (audioEnabled) 1f else 0f
            it.playWhenReady = playWhenReady
            it.setPlaybackSpeed(playbackSpeed)
            playerView.player = it
            player = it
        }
    }

    private fun releasePlayer() {
        val exoPlayer = player ?: return
        handler.removeCallbacks(progressTick)
        if (exoPlayer.isPlaying) logPlayedTime()
        exoPlayer.removeListener(listener)
        exoPlayer.release()
        playerView.player = null
        player = null
        playStateSubject.onNext(PlayerState.IDLE)
    }

    /** Adds the time played since playback last started to the accumulator of [autoPlayLogType]. */
    private fun logPlayedTime() {
        val since = playingSince
        if (since == 0L) return
        playingSince = 0L
        val played = SystemClock.elapsedRealtime() - since
        when (val target = autoPlayLogType) {
            is LogAccumulators.LogTarget.ContentTarget -> LogAccumulators.contentLog.addDuration(target.contentId, played)
            is LogAccumulators.LogTarget.ShortsTarget -> LogAccumulators.shortsLog.addDuration(target.shortsId, played)
            null -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the player; the URLs must be set again to play after re-attaching.
        videoUrls = emptyList()
    }

    companion object {
        private var simpleCache: SimpleCache? = null

        /** One disk cache of up to 100 MB shared by all cacheable players. */
        @Synchronized
        fun cache(context: Context): SimpleCache = simpleCache ?: SimpleCache(
            File(context.applicationContext.cacheDir, "video_player"),
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
            StandaloneDatabaseProvider(context.applicationContext),
        ).also { simpleCache = it }
    }
}
