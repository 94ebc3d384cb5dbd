/*
 * Turns seven injected providers plus two per-screen objects into a
 * GripperRankingTabDetailViewModel. The providers stay unread until create runs, so each
 * dependency is fetched per call rather than when the factory is built. The toast shower and
 * navigator belong to one screen, so they come in as create's arguments.
 */
package show.grip.presentation.main.discover.ranking.detail.view

import android.app.Application
import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.usecase.ContentFetchUseCase
import app.usecase.DiscoverSource
import app.usecase.DiscoverUseCase
import app.usecase.LiveActivatedInfoUseCase
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import javax.inject.Provider
import show.grip.presentation.main.discover.ranking.detail.navigator.GripperRankingTabDetailViewNavigator

/** Builds the seller ranking's view model on the screen's toast shower and navigator. */
class GripperRankingTabDetailViewModelFactory(
    private val application: Provider<Application>,
    private val loadGripperRanking: Provider<DiscoverUseCase>,
    private val getGripperRanking: Provider<DiscoverSource>,
    private val getLiveId: Provider<LiveActivatedInfoUseCase>,
    private val getContentKeyWithCover: Provider<ContentFetchUseCase>,
    private val errorMessageConverter: Provider<ErrorMessageConverter>,
    private val gripLogger: Provider<GripLogger>,
) {
    /**
     * Arguments go to the view model's constructor by position, so this order must match that
     * constructor's parameter order; each Provider.get() runs once per call.
     */
    fun create(
        commonBrabeLia: CommonBrabeLiaViewModel,
        navigator: GripperRankingTabDetailViewNavigator,
    ) = GripperRankingTabDetailViewModel(
        application.get(), loadGripperRanking.get(), getGripperRanking.get(), getLiveId.get(), getContentKeyWithCover.get(),
        errorMessageConverter.get(), gripLogger.get(), commonBrabeLia, navigator,
    )
}
