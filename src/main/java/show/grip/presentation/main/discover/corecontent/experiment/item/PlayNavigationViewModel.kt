/*
 * Turns navigation requests from live item view models into events holding contents-play
 * destination arguments, posted to navEvent for an observer to act on.
 */
package show.grip.presentation.main.discover.corecontent.experiment.item

import androidx.lifecycle.ViewModel
import co.dalleno.common.grip.logger.model.PageLogReferrer
import livedata.SingleLiveEvent as ObservableValue
import app.model7.DiscoverEntryType
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragment
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragmentArgs

class PlayNavigationViewModel : ViewModel(), DiscoverItemCoreLiveItemViewModel.UserContentsNavigator {
    val navEvent = ObservableValue<DiscoverHomeContentsPlayNavDestFragmentArgs>()

    override fun navigateToContentsPlay(
        keyWithCover: ContentKeyWithCover,
        origin: String?,
        type: DiscoverEntryType
    ) {
        // This local shadows the parameter, so every event uses HOME_CORE_BROADCASTS. The origin
        // is also ignored and null is sent.
        val type = DiscoverEntryType.HOME_CORE_BROADCASTS
        // The param pairs the key with a null slot, the type and a home page referrer.
        navEvent.postValue(
            DiscoverHomeContentsPlayNavDestFragmentArgs(
                DiscoverHomeContentsPlayNavDestFragment.Param(
                    keyWithCover,
                    null,
                    type,
                    PageLogReferrer.Page("home", null),
                )
            )
        )
    }
}
