/*
 * Composables that bind a PlayerState2 to a PlayerManager's media3 player. VideoPlayer builds a
 * cached media source from the URL, creates the manager through a lifecycle effect and shows its
 * player in a PlayerView. On each recomposition it then pushes play-when-ready, mute, repeat mode
 * and any pending seek into the player. Side effects register the state as the playback command on
 * the event handler, poll progress while playing, retry preparation after an idle error and
 * restore the saved position. The retry and restore paths share awaitPendingSeek.
 */
package app.video.player2

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import app.media.cache.MediaCache
import command.PlaybackCommand
import app.clip.PlayerLifecycleEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import player2.PlayerManager
import media.MediaCacheHolder
import state.LoadState
import playerstate.PlaybackProgress
import playerstate.PlayerState
import playerstate.PlayerState2
import playerstate.Position

@Composable
fun VideoEffect(playerManager: PlayerManager, playbackCommand: PlaybackCommand) {
    // Keyed on both arguments, so a new manager or command first disposes the old registration.
    // The handler joins its collection only while no command is set, which keeps it from being
    // added twice.
    DisposableEffect(playerManager, playbackCommand) {
        val listener = playerManager.playerEventHandler
        if (listener.playbackCommand == null) {
            listener.handler.add(listener)
        }
        listener.playbackCommand = playbackCommand
        SeekListenerDisposable(playerManager)
    }
}

/**
 * Polls only while PLAYING with a nonzero duration; leaving either condition drops the
 * LaunchedEffect and cancels the loop. The interval is the duration value itself, e.g. 5000 gives
 * one update every 5000 ms.
 */
@Composable
fun ProduceProgressEffect(playerManager: PlayerManager, state: PlayerState2) {
    val playbackState = state.playbackState.value
    if (playbackState != PlayerState.PLAYING) return
    val delayDuration = state.duration.longValue
    if (delayDuration == 0L) return
    LaunchedEffect(playerManager, playbackState, delayDuration) {
        while (true) {
            delay(delayDuration)
            state.updateProgress(
                PlaybackProgress(
                    current = playerManager.player.currentPosition,
                    duration = playerManager.player.duration
                )
            )
        }
    }
}

@Composable
fun RestoreProgressIfPossibleEffect(playerManager: PlayerManager, state: PlayerState2) {
    // Runs once per manager and state pair.
    LaunchedEffect(playerManager, state) {
        playerManager.awaitPendingSeek(state)
    }
}

@Composable
fun RetryWhenErrorEffect(playerManager: PlayerManager, state: PlayerState2) {
    // Only an IDLE player with an error load state is retried; once prepare moves it out of IDLE,
    // the effect leaves composition.
    if (state.playbackState.value != PlayerState.IDLE || state.loadState.value !is LoadState.ErrorState2) return
    LaunchedEffect(playerManager, state) {
        // Waits one second, prepares again and then seeks back to the recorded progress.
        delay(1000)
        playerManager.player.prepare()
        playerManager.awaitPendingSeek(state)
    }
}

@Composable
fun SeekTo(playerManager: PlayerManager, state: PlayerState2, onSeekFailed: () -> Unit) {
    val seekState = state.seekState.value
    if (seekState.valid) {
        // The flag is cleared during composition before the seek launches, so recomposing with the
        // same seek state does not seek twice.
        state.seekState.value.valid = false
        val scope = rememberCoroutineScope()
        SideEffect {
            scope.launch {
                // A throwing seekTo is reported through onSeekFailed instead of escaping the
                // coroutine.
                runCatching {
                    playerManager.seekTo(seekState)
                }.onFailure {
                    onSeekFailed()
                }
            }
        }
    }
}

@Composable
fun ApplyMute(
    playerManager: PlayerManager,
    state: PlayerState2
) {
    // Disabled state means volume 0, no audio focus handling and disabled audio renderers; enabled
    // restores all three.
    val mute = !state.enabled.value
    playerManager.player.volume = if (mute) 0f else 1f
    playerManager.player.setAudioAttributes(AudioAttributes.Builder().build(), !mute)
    playerManager.player.run {
        // Audio renderers are disabled while muted
        for (index in 0 until this.rendererCount) {
            if (this.getRendererType(index) == C.TRACK_TYPE_AUDIO) {
                // The parameters are built upon the current ones for each audio renderer.
                val parametersBuilder = (playerManager.trackSelector as DefaultTrackSelector).buildUponParameters()
                parametersBuilder.setRendererDisabled(index, mute)
                playerManager.trackSelector.setParameters(
                    parametersBuilder.build()
                )
            }
        }
    }
}

@Composable
fun ApplyPlayWhenReady(
    playerManager: PlayerManager,
    state: PlayerState2
) {
    playerManager.player.playWhenReady = state.playWhenReady.value
}

@Composable
fun ApplyPlayerState(
    playerManager: PlayerManager,
    state: PlayerState2,
    onSeekFailed: () -> Unit
) {
    // Runs on every recomposition in this order, with the seek applied last.
    ApplyPlayWhenReady(playerManager, state)
    ApplyMute(playerManager, state)
    ApplyRepeatMode(playerManager, state)
    SeekTo(playerManager, state, onSeekFailed)
}

@Composable
fun ApplyRepeatMode(playerManager: PlayerManager, state: PlayerState2) {
    // Looping repeats the current item; otherwise playback stops at its end.
    playerManager.player.repeatMode =
        if (state.looping.value) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
}

@androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
@Composable
fun VideoPlayer(
    state: PlayerState2,
    videoUrl: String,
    onSeekFailed: () -> Unit,
    modifier: Modifier,
    aspectRatio: Float,
) {
    val currentContext = LocalContext.current
    val instance = remember {
        MediaCache(currentContext)
    }
    // The cache is remembered for the composable's lifetime and re-enabled on every recomposition.
    instance.enabled = true
    val mediaSourceHolder = remember {
        MediaCacheHolder(instance)
    }

    // Rebuilt only when the URL changes; a blank URL gives null and the composable renders
    // nothing.
    val mediaSource = remember(videoUrl) {
        if (videoUrl.isBlank()) {
            null
        } else {
            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))

            // An .mp4 ending in any case gets a progressive source; anything else is treated as
            // HLS with chunkless preparation off. Both read through the cache's data source
            // factory.
            if (videoUrl.endsWith(".mp4", ignoreCase = true)) {
                ProgressiveMediaSource.Factory(
                    mediaSourceHolder.mediaCache.dataSourceFactory,
                    DefaultExtractorsFactory(),
                ).createMediaSource(
                    mediaItem
                )
            } else {
                HlsMediaSource.Factory(mediaSourceHolder.mediaCache.dataSourceFactory)
                    .setAllowChunklessPreparation(false)
                    .createMediaSource(
                        mediaItem
                    )
            }
        }
    } ?: return

    val applicationContext = LocalContext.current.applicationContext
    // Held in state so that setting it from the lifecycle effect triggers recomposition; until
    // then nothing is shown.
    val playerInstanceState = remember { mutableStateOf<PlayerManager?>(null) }
    PlayerLifecycleEffect(mediaSource, null) {
        playerInstanceState.value = PlayerManager(applicationContext, mediaSource)
    }
    val playerManager = playerInstanceState.value ?: return

    AndroidView(
        factory = { context -> PlayerView(context) },
        modifier = modifier,
        update = { view -> view.player = playerManager.player },
    )
    ApplyPlayerState(playerManager, state, onSeekFailed)
    VideoEffect(playerManager, state)
    ProduceProgressEffect(playerManager, state)
    RetryWhenErrorEffect(playerManager, state)
    RestoreProgressIfPossibleEffect(playerManager, state)
}

/**
 * Does nothing unless the state is ready and has recorded progress.
 */
suspend fun PlayerManager.awaitPendingSeek(state: PlayerState2) {
    if (!state.ready ||
        state.progress.value == PlaybackProgress.UNSET
    ) return
    // A failed seek is swallowed, so callers continue regardless.
    runCatching {
        seekTo(
            Position.Absolute(state.progress.value.current)
        )
    }
}
