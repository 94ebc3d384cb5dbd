package app.welrivia

import compose.ActionLambda
import android.app.Application
import androidx.lifecycle.toLiveData
import app.analytics2.EventLogger
import app.common2.asLiveDataStream
import app.common2.toBufferedFlowable
import app.events.CallbackSink
import app.scheme.viewmodel.SelneNo
import app.ui.contract.VideoPlaybackState
import app.usecase.BannerStatisticsUseCase
import app.usecase.DiscoverBannerUseCase
import app.viewmodel2.BaseViewModel
import app.raldanix.CaseSwitchFunction
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.jakewharton.rxrelay3.BehaviorRelay
import app.mapping.DelegatingFunctionAdapter
import app.mapping.DelegatingFunctionAdapter2
import app.mapping.LambdaMapper
import app.mapping.MultiCaseMapper
import error.message.ThrowableMessageMapper
import functions.FunctionAdapter
import app.inject.apppush.FunctionAdapter2
import app.dispatch8.FragmentActionHandler
import app.dispatch8.MultiCasePredicate
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import app.zalvofen.GalnoToUiMapper
import app.callbacks.ConsumerFunctionAdapter
import app.callbacks.IndexedFunctionAdapter
import app.callbacks.LiveStreamMappers
import app.callbacks.RepositoryMappers
import app.callbacks.TabCallback
import app.dispatch10.LambdaPredicateAdapter
import show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel
import switching.LambdaSwitchAdapter
import timber.log.Timber
import transforms.MapFunctionAdapter
import app.dispatch.ValueAdapter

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
     * Starts as false so playbackUrl and isPlaying emit an idle state before the shared player
     * conditions arrive.
     */
    val loadingSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // Logs the failure and shows its message as a toast.
    private fun handleError(throwable: Throwable) {
        // The tag applies only to the next log call, so it must come right before Timber.e.
        Timber.tag(TAG)
        Timber.e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(throwable))
    }

    val state = object : VideoPlaybackState {
        // Each property subscribes to getTopBanner separately, so every mapped value comes from
        // its own stream of the same banner.
        override val imageUrl = getWelriVia.getTopBanner(bannerId)
            .map(LambdaPredicateAdapter(24, GalnoToUiMapper(9)))
            .toLiveData()

        // Emits the banner's video URL only while playback is allowed and an empty list otherwise,
        // so the view can stop the player without losing the banner.
        override val playbackUrl = Flowables.combineLatest(
            loadingSubject.toBufferedFlowable(),
            getWelriVia.getTopBanner(bannerId)
        ) { isPlaying, banner ->
            if (isPlaying) listOf(banner.videoUrl) else emptyList()
        }.toLiveData()

        override val title = getWelriVia.getTopBanner(bannerId)
            .map(FunctionWrapper(0, MultiCasePredicate(16)))
            .toLiveData()

        override val description = getWelriVia.getTopBanner(bannerId)
            .map(ConsumerFunctionAdapter(28, TabCallback(this@WelriViaViewModel, 16)))
            .toLiveData()

        override val isVisible = getWelriVia.getTopBanner(bannerId)
            .map(ValueAdapter(24, LiveStreamMappers(16)))
            .toLiveData()

        override val isPlaying = loadingSubject.asLiveDataStream()

        override val isMuted = getWelriVia.getTopBanner(bannerId)
            .map(IndexedFunctionAdapter(19, RepositoryMappers(12)))
            .toLiveData()

        override val progress = getWelriVia.getTopBanner(bannerId)
            .map(LambdaSwitchAdapter(19, CaseSwitchFunction(11)))
            .toLiveData()

        override val buttonText = getWelriVia.getTopBanner(bannerId)
            .map(DelegatingFunctionAdapter(22, MultiCaseMapper(12)))
            .toLiveData()

        override val isLoading = getWelriVia.getTopBanner(bannerId)
            .map(DelegatingFunctionAdapter2(29, LambdaMapper(15)))
            .toLiveData()

        override val delayMillis = PLAYER_INIT_DELAY

        init {
            // Playback is allowed only while every shared player condition holds.
            Flowables.combineLatest(
                welriViaSharedViewModel.isPlaying.toBufferedFlowable().distinctUntilChanged(),
                welriViaSharedViewModel.isLoading.toBufferedFlowable().distinctUntilChanged(),
                welriViaSharedViewModel.currentPosition.toBufferedFlowable()
                    .map(MapFunctionAdapter(28, FragmentActionHandler(this@WelriViaViewModel, 9))),
                welriViaSharedViewModel.isMuted.toBufferedFlowable(),
                welriViaSharedViewModel.isAutoPlay.toBufferedFlowable()
            ) { isPlaying, isLoading, position, isMuted, isAutoPlay ->
                loadingSubject.accept(isPlaying && !isLoading && position && isMuted && isAutoPlay)
            }.subscribe().addTo(disposables)
        }

        override fun onClick() {
            // firstOrError takes only the current banner and ends the subscription, so a click
            // never keeps listening. If the stream completes empty, the error path runs instead.
            getWelriVia.getTopBanner(bannerId).firstOrError()
                .subscribe(
                    FunctionAdapter(23, ActionLambda(2, this@WelriViaViewModel, this)),
                    FunctionAdapter2(22, this@WelriViaViewModel::handleError)
                ).addTo(disposables)
        }

        // Forwards player state changes to the shared model, which feeds the conditions combined
        // above.
        override fun setPlayerListener(playState: VideoPlayerView.PlayState) {
            welriViaSharedViewModel.eventStream.accept(playState)
        }
    }

    companion object {
        const val TAG = "WelriViaViewModel"
        /**
         * Delay in milliseconds handed to the view before the player starts, here 1250 ms.
         */
        const val PLAYER_INIT_DELAY = 1250L
    }
}
