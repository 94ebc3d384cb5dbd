/*
 * Holds the cast screen's navigation and finish events and the content statistics arguments as
 * observable values. clearEvents posts a null to finishEvent only and leaves navigationEvent and
 * pcFallbackEvent unchanged. postContentState can be called from any thread and always passes true
 * as the third constructor argument.
 */
package show.grip.presentation.galnoto

import android.app.Application
import app.common2.postNullValue
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentType
import app.galnoto.GalnoToStatisticsArgs
import app.viewmodel2.BaseViewModel

class GalnoToNavigatorViewModel(
    application: Application,
) : BaseViewModel(application), GalnoToViewModel.GalnoToNavigator {

    val finishEvent = ObservableValue<Any?>()
    val contentState = androidx.lifecycle.MediatorLiveData<GalnoToStatisticsArgs>()

    /** Directions the cast screen follows (to a cast screen, or the PC fallback screen). */
    val navigationEvent = ObservableValue<Any?>()
    val pcFallbackEvent = ObservableValue<Any?>()

    override fun clearEvents() {
        finishEvent.postNullValue()
    }

    override fun postContentState(
        contentId: String,
        contentType: ContentType,
        isVideoRecorded: Boolean
    ) {
        contentState.postValue(
            GalnoToStatisticsArgs(contentId, contentType, true, isVideoRecorded)
        )
    }
}
