/*
 * Builds the LiveData state for one video banner. Most properties read the banner from
 * getTopBanner(bannerId) and map it to a single field. playbackUrl joins that banner with
 * loadingSubject, which the init block drives from five flags of the shared view model. Clicks
 * take the current banner once and pass its scheme to selneNo. Player state changes go back to the
 * shared event stream, and every subscription is added to disposables.
 */
package app.welrivia

import android.app.Application
import androidx.lifecycle.toLiveData
import app.analytics2.GripLogger as EventLogger
import app.common2.asLiveDataStream
import app.common2.toBufferedFlowable
import app.events.CallbackSink
import app.scheme.viewmodel.SelneNo
import app.ui.contract.VideoPlaybackState
import app.usecase.BannerStatisticsUseCase
import app.usecase.DiscoverBannerUseCase
import app.viewmodel2.BaseViewModel
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.jakewharton.rxrelay3.BehaviorRelay
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel
import timber.log.Timber

class WelriViaViewModel(
    application: Application,
    val gripLogger: EventLogger,
    val clickBannerStatistics: BannerStatisticsUseCase,
    val getWelriVia: DiscoverBannerUseCase,
    val errorMessageConverter: ThrowableMessageMapper,
    val bannerId: Int,
    val selneNo: SelneNo,
    val welriViaSharedViewModel: WelriViaSharedViewModel,
    val commonBrabeLia: CallbackSink
) : BaseViewModel(application) {
    /**
     * Whether this banner may play. It starts false, so playbackUrl emits an empty list and
     * isPlaying reads false until the shared conditions all hold.
     */
    val loadingSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // Logs the failure and shows its message as a toast.
    private fun handleError(throwable: Throwable) {
        // Timber.tag applies only to the next log call, so it has to come right before Timber.e.
        Timber.tag(TAG)
        Timber.e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

    val state = object : VideoPlaybackState {
        override val imageUrl = getWelriVia.getTopBanner(bannerId)
            .map { it.imageUrl }
            .toLiveData()

        // combineLatest emits only after both sources have produced a value. For example, with
        // loadingSubject true and a videoUrl of "v" the result is listOf("v"), and with false it
        // is an empty list.
        override val playbackUrl = Flowables.combineLatest(
            loadingSubject.toBufferedFlowable(),
            getWelriVia.getTopBanner(bannerId)
        ) { isPlaying, banner ->
            if (isPlaying) listOf(banner.videoUrl) else emptyList()
        }.toLiveData()

        override val title = getWelriVia.getTopBanner(bannerId)
            .map { it.titleImageUrl }
            .toLiveData()

        override val description = getWelriVia.getTopBanner(bannerId)
            .map { it.userName }
            .toLiveData()

        override val isVisible = getWelriVia.getTopBanner(bannerId)
            .map { it.button.live }
            .toLiveData()

        override val isPlaying = loadingSubject.asLiveDataStream()

        // This comes from whether the banner has a video URL, not from the shared mute flag.
        override val isMuted = getWelriVia.getTopBanner(bannerId)
            .map { it.videoUrl.isNotEmpty() }
            .toLiveData()

        override val progress = getWelriVia.getTopBanner(bannerId)
            .map { it.profileUrl }
            .toLiveData()

        override val buttonText = getWelriVia.getTopBanner(bannerId)
            .map { it.button.text }
            .toLiveData()

        override val isLoading = getWelriVia.getTopBanner(bannerId)
            .map { it.imageUrl.isNotEmpty() }
            .toLiveData()

        override val delayMillis = PLAYER_INIT_DELAY

        // For example, playing true, loading false, currentPosition equal to bannerId, muted true
        // and autoplay true give true. Moving currentPosition to another banner gives false.
        // distinctUntilChanged drops repeated playing and loading values before they are combined.
        init {
            // Playback is allowed only while every shared player condition holds.
            Flowables.combineLatest(
                welriViaSharedViewModel.isPlaying.toBufferedFlowable().distinctUntilChanged(),
                welriViaSharedViewModel.isLoading.toBufferedFlowable().distinctUntilChanged(),
                welriViaSharedViewModel.currentPosition.toBufferedFlowable()
                    .map { it == bannerId },
                welriViaSharedViewModel.isMuted.toBufferedFlowable(),
                welriViaSharedViewModel.isAutoPlay.toBufferedFlowable()
            ) { isPlaying, isLoading, position, isMuted, isAutoPlay ->
                loadingSubject.accept(isPlaying && !isLoading && position && isMuted && isAutoPlay)
            }.subscribe().addTo(disposables)
        }

        override fun onClick() {
            // firstOrError reads the banner once and then ends, so one click triggers one
            // navigation. An empty stream goes to handleError.
            getWelriVia.getTopBanner(bannerId).firstOrError()
                .subscribe(
                    { selneNo.handleUriString(it.scheme) },
                    this@WelriViaViewModel::handleError
                ).addTo(disposables)
        }

        override fun setPlayerListener(playState: VideoPlayerView.PlayerState) {
            // Other observers of the shared view model receive this banner's player state through
            // eventStream.
            welriViaSharedViewModel.eventStream.accept(playState)
        }
    }

    companion object {
        const val TAG = "WelriViaViewModel"
        /**
         * Exposed to the view as delayMillis (1250 ms).
         */
        const val PLAYER_INIT_DELAY = 1250L
    }
}
