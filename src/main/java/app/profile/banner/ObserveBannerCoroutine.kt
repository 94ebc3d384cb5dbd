/*
 * Keeps the floating banner state in step with a visibility flow. While the flow says the banner
 * is visible, it fetches the user's banner; otherwise, or when no banner is found, it sets the
 * state to Gone. A shown banner whose UI model is not already in pendingItems is logged as an
 * impression and then added there, so later emissions of an equal model are not logged again.
 */
package app.profile.banner

import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel
import app.banner8.BannerState
import app.banner.toUiModel
import analytics.LogEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/** 배너 노출 여부를 관찰해 플로팅 배너 상태를 갱신하고, 처음 보이는 배너는 노출 로그를 남긴다 */
class ObserveBannerCoroutine(
    private val viewModel: ProfileFloatingBannerViewModel
) {
    suspend operator fun invoke() {
        // collectLatest cancels work for an older visibility value when a newer one arrives, so
        // only the latest value updates the state.
        viewModel.isBannerVisible.collectLatest { isVisible ->
            val banner = if (isVisible) {
                viewModel.profile.getFloatingBanner(viewModel.userId)
            } else {
                null
            }

            viewModel.mutableBannerState.update {
                if (banner == null) {
                    BannerState.Gone
                } else {
                    banner.toUiModel()
                        .also { ui ->
                            if (ui !in viewModel.pendingItems) {
                                viewModel.logger.log(
                                    LogEvent(
                                        "profile", "bottom_banner", "banner",
                                        ui.analyticsEvent.copy(userId = viewModel.userId)
                                    )
                                )
                                viewModel.pendingItems.add(ui)
                            }
                        }
                        .let(BannerState::Show)
                }
            }
        }
    }
}
