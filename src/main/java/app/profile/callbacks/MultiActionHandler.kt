/*
 * Serves two unrelated click callbacks through one Function3 and picks the branch by kind. target
 * and the three untyped arguments are cast to the types each branch expects, so a mismatched call
 * throws ClassCastException.
 */
package app.profile.callbacks

import app.model7.ProductEntry
import app.profile.event.NavDestination
import app.hometab.log.HomeTabLogType
import app.model5.ShortsListPlayDomain
import show.grip.domain.model.Referrer
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import analytics.LogEvent

/**
 * kind 0: 유저 쇼츠 아이템 클릭 로그를 남기고 쇼츠 목록 재생 화면으로 이동한다.
 * 그 외: 랭킹 큐레이션 상품 클릭 로그를 보내고 상품 화면을 연다.
 */
internal class MultiActionHandler(
    private val target: Any,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // For kind 0, callers must pass shortsId, cover URL and list size in that order,
                // with target being ProfileScreenDependencies.
                val shortsId = p1 as String
                val coverUrl = p2 as String
                val listSize = p3 as Int
                val owner = target as ProfileScreenDependencies

                owner.homeTabViewModel.sendLog(
                    HomeTabLogType.ShortsLogType.ShortsItemLogType(shortsId, listSize)
                )

                val navigator = owner.profileNavigatorViewModel
                // Unlike the shorts-tab handler, this passes no list id and navigates to
                // CalviRaListPlay.
                val playDomain = ShortsListPlayDomain(null, 56, shortsId, owner.profileUserId, coverUrl)
                val playId = navigator.shortsListStore.put(playDomain)
                navigator.navigationEvents.tryEmit(NavDestination.CalviRaListPlay(playId))
            }
            else -> {
                // Every kind other than 0 lands here. target must be a DiscoverViewModel, and the
                // third argument is an eventId that becomes the RankingCuration referrer.
                val product = p1 as ProductEntry
                val discoverLog = p2 as LogEvent
                val eventId = p3 as Long
                val viewModel = target as DiscoverViewModel

                viewModel.logger.logClick(discoverLog)
                val curation = product.id
                val referrer = Referrer.RankingCuration(eventId)
                viewModel.productNavigator.openProduct(curation, referrer)
            }
        }
    }
}
