/*
 * Fills a product video card by loading the profile and cover images with Glide, setting the user
 * texts and a seller grade icon, and wiring card and button clicks to the action receiver. The
 * binding is read through the supplier each time bind runs, not when the presenter is built.
 */
package recommend.ui

import app.binding8.ProductVideoCardBinding
import app.image.defaultRequestOptions
import app.main.navigation.SellerGradeDrawableMapper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import show.grip.domain.model.SellerGradeType
import valnolio.ValnoLioActions

class ValnoLioPresenter(
    requireBinding: () -> ProductVideoCardBinding,
    viewEventReceiver: ValnoLioActions
) {
    val binding: () -> ProductVideoCardBinding = requireBinding
    val eventReceiver: ValnoLioActions = viewEventReceiver

    /** Fills the card from the page arguments and routes its clicks to the view model. */
    fun bind(profileUrl: String, userName: String, introduction: String, videoCoverUrl: String, sellerGrade: Int?) {
        binding().run {
            Glide.with(root.context).load(profileUrl).apply(RequestOptions.circleCropTransform()).into(profileImage)
            Glide.with(root.context).load(videoCoverUrl).apply(defaultRequestOptions()).into(videoPlayer.binding.coverImage)
            userNameText.text = userName
            introductionText.text = introduction
            // A null grade falls back to code -1 before the lookup.
            gradeIcon.setImageDrawable(
                SellerGradeDrawableMapper(root.context).getGradeDrawable(SellerGradeType.findByCode(sellerGrade ?: -1))
            )
            root.setOnClickListener { eventReceiver.trackFollowClick() }
            // Returning true marks the long click as consumed, so no ordinary click follows it.
            root.setOnLongClickListener { eventReceiver.onItemLongClick(); true }
            // The follow and following buttons both send the same onItemClick event.
            followButton.setOnClickListener { eventReceiver.onItemClick() }
            followingButton.setOnClickListener { eventReceiver.onItemClick() }
        }
    }
}
