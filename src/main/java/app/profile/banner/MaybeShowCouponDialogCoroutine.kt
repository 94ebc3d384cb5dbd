/*
 * Follows the profile's user, then asks for the coupon list dialog to open, in a set order: login
 * check, follow, user name message, dialog event.
 */
package app.profile.banner

import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel
import app.usecase.FollowUseCase
import app.profile.event.ProfileNavigationEvent
import kotlinx.coroutines.rx3.await
import show.grip.domain.model.Referrer

/** 사용자를 팔로우한 뒤 쿠폰 목록 다이얼로그 표시 이벤트를 보낸다 */
class MaybeShowCouponDialogCoroutine(
    private val viewModel: ProfileFloatingBannerViewModel
) {
    suspend operator fun invoke() {
        viewModel.ensureLoggedIn()

        val userId = viewModel.userId
        // await() suspends until the Rx follow call finishes, and a failure is thrown here, so no
        // message or dialog event is sent.
        FollowUseCase.FollowParam(
            targetId = userId,
            referrer = Referrer.Profile(userId),
        ).let { viewModel.followUser.execute(it).await() }

        viewModel.showUserNameMessage()
        viewModel.events.tryEmit(ProfileNavigationEvent.ShowCouponListDialog(userId))
    }
}
