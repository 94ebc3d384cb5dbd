package shorts.ui.observer

import androidx.core.view.isVisible
import app.shorts.model.ShortsProfileState
import app.ui.binding5.ProfileBinding
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import image.ImageOptions

internal class ProfileStateContinuation(
    private val observer: ShortsUiStateContainerObserver,
    private val binding: ProfileBinding,
) : suspend (ShortsProfileState) -> Unit {

    override suspend fun invoke(state: ShortsProfileState) {
        val profileViewBinding = binding.profileViewBinding
        profileViewBinding.icon.apply {
            // The tag holds the URL of the image already loaded into the view.
            if (getTag(-2047383162) != state.imageUrl) {
                val url = state.imageUrl
                // The tag is set before loading so later emissions with the same URL are skipped
                // even while the load runs.
                setTag(-2047383162, url)
                Glide.with(profileViewBinding.root.context)
                    .load(url + ImageType.F_W50_H50.postfix)
                    .f(2131231592)
                    .o(2131231592)
                    .b()
                    .O(ImageOptions.default())
                    .into(this)
            }
        }
        profileViewBinding.text.text = state.userNameText
        profileViewBinding.followTextView.isVisible = state.isFollowVisible
        // The follow coupon shows only together with the follow button.
        profileViewBinding.followCouponView.isVisible = state.isFollowVisible && state.isFollowCouponVisible
        profileViewBinding.liveIndicatorGroup.isVisible = state.isLive
        // The live indicator takes precedence; the monthly seller mark shows only when not live.
        profileViewBinding.monthlySellerIndicatorGroup.isVisible = state.isMonthlySeller && !state.isLive
    }

}
