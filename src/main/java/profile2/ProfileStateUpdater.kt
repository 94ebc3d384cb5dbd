/*
 * Copies each loaded banner state's item into bannerState, replacing whatever it held before.
 */
package profile2

import app.banner8.BannerState
import app.banner8.ProfileBannerItem

class ProfileStateUpdater(
    @JvmField val bannerState: w0.p0_2<ProfileBannerItem>
) {
    suspend fun update(state: BannerState.Loaded) {
        bannerState.value = state.item

    }
}
