/*
 * On a live content click in a profile, logs tracking params. It then emits a LiveContentPlay
 * navigation event carrying the profile user, the tapped content key with its cover, and a
 * "profile" page referrer.
 */
package app.profile.callbacks

import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import profile.live.LiveTabItem
import show.grip.domain.model.ContentKeyWithCover
import app.profile.event.NavDestination

/**
 * 프로필 라이브 콘텐츠 클릭 처리: 클릭 로그를 보내고 라이브 콘텐츠 재생 화면으로 이동한다.
 */
internal class ProfileLiveContentHandler(
    private val owner: ProfileScreenDependencies,
) : Function5<String, ContentKeyWithCover, Int, Boolean, LiveTabItem, Unit> {

    override fun invoke(userId: String, keyWithCover: ContentKeyWithCover, position: Int, isFirst: Boolean, item: LiveTabItem) {
        val viewModel = owner.liveTabViewModel

        // isFirst fills the same second argument of buildTrackingParams that
        // LiveReservationHandler fills with isOwner.
        val logParams = viewModel.buildTrackingParams(position, isFirst, item)
        viewModel.gripLogger.logClick(logParams)

        val liveTarget = ProfileNavigatorViewModel.ProfileLiveTarget(
            profileUserId = userId,
            initialContent = keyWithCover,
            referrer = PageLogReferrer.Page("profile", null)
        )
        val navigator = owner.profileNavigatorViewModel
        navigator.navigationEvents.tryEmit(NavDestination.LiveContentPlay(liveTarget))
    }
}
