/*
 * Takes its arguments in the order user id, story id and segment index, all cast from Any?, and
 * navigates before it logs. Unlike the sibling actions, it returns Unit itself and logs through
 * the viewId, type and LogParams form of logClick.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverWelveNor
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 사용자 클릭 라우팅.
 *
 * 요구문:
 * - 사용자 페이지로 이동
 * - 클릭 Analytics 로깅 기록
 */
class UserPageOpenAction(
    private val viewModel: DiscoverViewModel,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val section: DiscoverWelveNor
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val userId = arg1 as String
        val storyId = arg2 as String
        val segmentId = arg3 as Int
        viewModel.navigator.openUserPage(
            userId = userId,
            initialTab = UserPageTabType.HOME
        )
        // The section's viewId is prefixed with "viewId." to form the logged id.
        tracker.logClick(
            viewId = "viewId.${section.viewId}",
            type = "user",
            params = LogParams(
                userId = userId,
                storyId = storyId,
                index = segmentId
            )
        )
        return Unit
    }
}
