package app.presenter.tasks

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booster3.BoosterBannerRepository
import app.events.CallbackSink
import app.neterror.ErrorMessageConverter
import app.viewmodel2.BaseViewModel
import ranking.state.RankingUiState

/**
 * State starts as Loading and is posted through state; stateObservable is the same object, not a
 * copy.
 */
class RankingViewModel(
    application: Application,
    val booster: BoosterBannerRepository,
    val errorMessageConverter: ErrorMessageConverter,
    val commonBrabeLia: CallbackSink,
    val contentId: String,
) : BaseViewModel(application) {

    val state = MutableLiveData<RankingUiState>(RankingUiState.Loading)
    val stateObservable: MutableLiveData<RankingUiState> = state

    /**
     * Plain flag with no synchronization.
     */
    var initialized = false
}
