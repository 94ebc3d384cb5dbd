package discover.callbacks

import analytics.LogEvent
import show.grip.domain.model.GripperEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams

/**
 * 그리퍼 사용자 클릭 핸들러
 */
class GripperUserHandler(
    val viewModel: DiscoverViewModel,
    val actionLog: DiscoverStreams
) : Function2<GripperEntry, LogEvent, Unit> {
    override fun invoke(gripper: GripperEntry, log: LogEvent) {
        // Logs the supplied event before opening the profile (home tab) of the gripper's user.
        viewModel.gripLogger.logClick(log)
        viewModel.navigator.openUserPage(gripper.userId, UserPageTabType.HOME)
    }
}
