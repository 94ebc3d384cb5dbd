/*
 * Turns the schedule list's navigation requests into argument objects and posts them on two
 * observable values, one for quick contents play and one for the reservation detail web screen.
 * Each open method only builds its args and posts them, so whatever observes these values carries
 * out the navigation.
 */
package show.grip.presentation.main.discover.schedule.list

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

class ScheduleListNavigatorViewModel(
    application: Application
) : BaseViewModel(application), ScheduleListViewModel.ScheduleListNavigator {
    val quickContentsPlayNavigation =
        ObservableValue<QuickContentsPlayNavDestFragmentArgs>()
    val reservationDetailNavigation = ObservableValue<WebFragmentNavArgs>()
    /**
     * Builds quick play args around the given content, with a log referrer for the page named
     * schedule.
     */
    override fun openQuickContentsPlay(scheduleKey: String?, contentKeyWithCover: ContentKeyWithCover) {
        quickContentsPlayNavigation.postValue(
            QuickContentsPlayNavDestFragmentArgs(
                QuickContentsPlayNavDestFragment.Param(
                    contentKeyWithCover,
                    null,
                    null,
                    null,
                    PageLogReferrer.Page("schedule", null),
                    true,
                ),
            ),
        )
    }

    /**
     * Pairs the reservation detail web args with a destination that carries the reservation id.
     */
    override fun openReservationDetail(reservationId: String) {
        reservationDetailNavigation.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.ReservationDetail,
                WebDestinationType.ReservationDetail(reservationId),
            ),
        )
    }
}
