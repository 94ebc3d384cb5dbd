/*
 * Hosts the view-based video players inside Compose through AndroidView. Each composable pairs a
 * factory, which creates the view and configures it through configureVideoPlayer, with an updater
 * that reapplies the playing state. rememberLifecycleResumed derives that state from the enabled
 * flag and whether the lifecycle is resumed. VideoPlayer uses the muted covered player with a
 * cover image. VideoPlayerWithCallbacks uses the plain player with audio on and progress and ready
 * callbacks.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.image.defaultRequestOptions
import app.lifecycle.resumedFlow
import app.math.LogAccumulators
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.bumptech.glide.Glide

@Composable
fun VideoPlayer(
    cacheable: Boolean,
    repeat: Boolean,
    resizeMode: VideoPlayerView.ResizeMode,
    coverUrl: String,
    videoUrl: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    autoPlayLogType: LogAccumulators.LogTarget? = null,
) {
    val playing = rememberLifecycleResumed(enabled = enabled)
    // Keyed on videoUrl and the playing State object, so the updater is rebuilt only when one of
    // those changes. The State's value is read later, inside the updater.
    val updater = remember(videoUrl, playing) { CoveredVideoPlayerUpdater(videoUrl, playing) }
    // Every constructor argument is a key, so changing any part of the configuration creates a new
    // factory instance.
    val factory = remember(cacheable, repeat, resizeMode, videoUrl, autoPlayLogType, coverUrl) {
        CoveredVideoPlayerFactory(
            cacheable, repeat, resizeMode, videoUrl, autoPlayLogType, coverUrl,
        )
    }
    AndroidView(
        factory = factory, modifier = modifier, update = updater,
    )
}

@Composable
fun VideoPlayerWithCallbacks(
    videoUrl: String,
    modifier: Modifier = Modifier,
    autoPlayLogType: LogAccumulators.LogTarget? = null,
    onProgressChanged: ((Any?) -> Unit)? = null,
    onPlayerReady: ((Any?) -> Unit)? = null,
) {
    // Always enabled, so playback here follows only whether the lifecycle is resumed.
    val playing = rememberLifecycleResumed(enabled = true)
    val updater = remember(videoUrl, playing) { VideoPlayerUpdater(videoUrl, playing) }
    val factory = remember(videoUrl, autoPlayLogType, onProgressChanged, onPlayerReady) {
        VideoPlayerFactory(
            videoUrl, autoPlayLogType, onProgressChanged, onPlayerReady,
        )
    }
    AndroidView(
        factory = factory, modifier = modifier, update = updater,
    )
}

/**
 * 进行必要的更新与绑定
 */
internal fun configureVideoPlayer(
    view: VideoPlayerView,
    audioEnabled: Boolean,
    cacheable: Boolean,
    repeat: Boolean,
    resizeMode: VideoPlayerView.ResizeMode,
    videoUrl: String,
    autoPlayLogType: LogAccumulators.LogTarget?,
    coverUrl: String? = null,
    onProgressChanged: ((Any?) -> Unit)? = null,
    onPlayerReady: ((Any?) -> Unit)? = null,
) {
    // Only the covered view has a cover image. A null or blank coverUrl clears it; any other value
    // is loaded by Glide using the application context.
    if (view is CoveredVideoPlayerView) {
        view.binding.apply {
            val cover = this.coverImage
            val url = coverUrl
            if (url.isNullOrBlank()) {
                cover.setImageDrawable(null)
            } else {
                Glide.with(cover.context.applicationContext)
                    .load(url)
                    .apply(defaultRequestOptions())
                    .into(cover)
            }
        }
    }
    // videoUrls is set to the one URL here, and the updaters later replace it with an empty list
    // whenever playing is false.
    view.apply {
        this.cacheable = cacheable
        this.audioEnabled = audioEnabled
        this.repeat = repeat
        this.autoPlayLogType = autoPlayLogType
        this.resizeMode = resizeMode
        this.videoUrls = listOf(videoUrl)
        this.onProgressChanged = onProgressChanged
        this.onPlayerReady = onPlayerReady
    }
}

@Composable
internal fun rememberLifecycleResumed(enabled: Boolean): State<Boolean> {
    // Starts as false until resumedFlow emits, so the first composition reports not playing.
    // Collection itself is tied to the lifecycle.
    val resumed by LocalLifecycleOwner.current.lifecycle
        .resumedFlow()
        .collectAsStateWithLifecycle(initialValue = false)
    // Keying remember on both inputs yields a new State object whenever either changes. For
    // example, if enabled is true and resumed flips to false, a new State with value false is
    // created, which also changes the updater's remember key.
    val playing = remember(enabled, resumed) {
        derivedStateOf { enabled && resumed }
    }
    return playing
}
