/*
 * On a shorts-tab item click, stores a ShortsListPlayDomain describing the current list and the
 * chosen item. It then navigates to list playback using the id the store returns, and logs the
 * click with the same fields the impression handler logs.
 */
package app.profile.callbacks

import app.profile.event.NavDestination
import app.model5.ShortsListPlayDomain
import shorts.tab.BrabeRenContent

/**
 * 쇼츠 탭 아이템 클릭 처리: 쇼츠 목록 재생 화면으로 이동하고 클릭 로그를 보낸다.
 */
internal class BrabeRenSubmitHandler(
    private val owner: ProfileScreenDependencies,
) : Function4<Int, Boolean, Boolean, BrabeRenContent, Unit> {

    override fun invoke(position: Int, isTemp: Boolean, isLast: Boolean, item: BrabeRenContent) {
        val navigator = owner.profileNavigatorViewModel
        val shortsId = item.id

        val viewModel = owner.brabeRenViewModel

        val shortsListPlayDomain = ShortsListPlayDomain(viewModel.listId, 24, shortsId, viewModel.profileUserId, item.imageUrl)
        // Only the id returned by the store travels in the navigation event, so the domain must be
        // stored before the event is emitted.
        val shortsListPlayId = viewModel.shortsListStore.put(shortsListPlayDomain)
        navigator.navigationEvents.tryEmit(NavDestination.ShortsListPlay(shortsListPlayId))

        val logEvent = viewModel.buildShortsLog(position, shortsId, isTemp, isLast, item.logInfo)
        viewModel.logger.logClick(logEvent)
    }
}
