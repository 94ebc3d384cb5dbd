/*
 * Asks the view model's profile to load the floating banner for the view model's current user id.
 */
package app.profile.banner

import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel

/** 프로필 사용자의 플로팅 배너를 불러온다 */
class LoadBannerCoroutine(
    private val viewModel: ProfileFloatingBannerViewModel
) {
    suspend operator fun invoke() {
        viewModel.profile.loadFloatingBanner(viewModel.userId)
    }
}
