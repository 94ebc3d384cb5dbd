/*
 * Builds a WelriViaViewModel from five injected providers plus four arguments given per call. Each
 * Provider is resolved with get() inside create, so the dependencies are fetched at call time
 * rather than when the factory is built.
 */
package factory

import android.app.Application
import app.analytics2.GripLogger
import app.events.CallbackSink
import app.scheme.viewmodel.SelneNo
import app.usecase.BannerStatisticsUseCase
import app.usecase.DiscoverBannerUseCase
import app.welrivia.WelriViaViewModel
import error.message.ThrowableMessageMapper
import javax.inject.Provider
import show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel

/** Makes the view model of one page of the Discover video top banner (the banner at [create]'s index). */
class VideoTopBannerViewModelFactory(
    private val application: Provider<Application>,
    private val gripLogger: Provider<GripLogger>,
    private val clickBannerStatistics: Provider<BannerStatisticsUseCase>,
    private val getWelriVia: Provider<DiscoverBannerUseCase>,
    private val errorMessageConverter: Provider<ThrowableMessageMapper>,
) {
    /**
     * Argument order must match WelriViaViewModel's constructor: the provided dependencies come
     * first, then the banner index, the SelneNo view model, the shared view model and the toast
     * sink.
     */
    fun create(welriVia: Int, liveViewModel: SelneNo, sharedViewModel: WelriViaSharedViewModel, toastViewModel: CallbackSink) =
        WelriViaViewModel(
            application.get(), gripLogger.get(), clickBannerStatistics.get(), getWelriVia.get(),
            errorMessageConverter.get(), welriVia, liveViewModel, sharedViewModel, toastViewModel,
        )
}
