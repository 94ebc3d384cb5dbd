/*
 * Fills the profile panel from a shorts profile state: a circular avatar that is loaded once per
 * URL, the user name, and the follow, coupon, live and monthly-seller markers.
 */
package shorts.ui.observer

import androidx.core.view.isVisible
import app.shorts.model.ShortsProfileState
import app.ui.binding5.ProfileBinding
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal class ProfileStateContinuation(
    private val observer: ShortsUiStateContainerObserver,
    private val binding: ProfileBinding,
) : suspend (ShortsProfileState) -> Unit {

    override suspend fun invoke(state: ShortsProfileState) {
        val profileViewBinding = binding.groupPanel
        profileViewBinding.icon.apply {
            // The tag holds the URL of the image already loaded into the view.
            if (getTag(-2047383162) != state.imageUrl) {
                val url = state.imageUrl
                setTag(-2047383162, url)
                Glide.with(profileViewBinding.root.context)
                    .load(url + ImageType.F_W50_H50.postfix)
                    .error(2131231592)
                    .placeholder(2131231592)
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this)
            }
        }
        profileViewBinding.text.text = state.userNameText
        profileViewBinding.title.isVisible = state.isFollowVisible
        // The coupon marker also needs the follow marker, so hiding follow hides the coupon even
        // when isFollowCouponVisible is true.
        profileViewBinding.subtitle.isVisible = state.isFollowVisible && state.isFollowCouponVisible
        profileViewBinding.firstGroup.isVisible = state.isLive
        // Live takes precedence, so at most one of the live and monthly-seller markers is visible.
        profileViewBinding.secondGroup.isVisible = state.isMonthlySeller && !state.isLive
    }

}
