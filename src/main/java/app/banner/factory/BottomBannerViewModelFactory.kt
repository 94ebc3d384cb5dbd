package app.banner.factory

import android.app.Application
import app.analytics2.GripLogger
import app.banner9.BottomBannerViewModel
import app.scheme.viewmodel.SchemeViewModel
import app.usecase.BannerExcludeUseCase
import app.usecase.BannerFlowFunction
import app.usecase.BannerStatisticsUseCase
import javax.inject.Inject
import javax.inject.Provider

/** Builds the bottom banner view model from its five injected dependencies and the host's scheme view model. */
class BottomBannerViewModelFactory @Inject constructor(
    val applicationProvider: Provider<Application>,
    val bannerFlowProvider: Provider<BannerFlowFunction>,
    val bannerExcludeProvider: Provider<BannerExcludeUseCase>,
    val bannerStatisticsProvider: Provider<BannerStatisticsUseCase>,
    val loggerProvider: Provider<GripLogger>,
) {
    /** Every argument is checked by its position before the view model is built. */
    fun create(schemeViewModel: SchemeViewModel): BottomBannerViewModel = BottomBannerViewModel(
        requireArgument(1, applicationProvider.get()),
        requireArgument(2, bannerFlowProvider.get()),
        requireArgument(3, bannerExcludeProvider.get()),
        requireArgument(4, bannerStatisticsProvider.get()),
        requireArgument(5, loggerProvider.get()),
        requireArgument(6, schemeViewModel),
    )

    companion object {
        @JvmStatic
        fun <T> requireArgument(index: Int, argument: T?): T = argument
            ?: throw NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: $index")
    }
}
