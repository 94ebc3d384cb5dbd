/*
 * Fills a content profile card from a ContentProfileUiState in one pass: badges, play time,
 * categories, tags, profile image, seller details, the inquiry button and service-quality rates
 * are written to the binding's views. Each bind sets both the content and the visibility of these
 * views, so the same views can be rebound with a new state. The inquiry button's first layout
 * width is remembered per view in a weak map, so repeated binds grow from that base instead of
 * compounding.
 */
package app.review

import android.view.View
import android.view.ViewGroup
import app.main.navigation.EventStore
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import imageloader.ImageOptions
import contentprofile.action.ContentProfileActionBinder
import app.profile3.ContentProfileUiState
import show.grip.presentation.R
import adapter.BindingModelListAdapter
import java.util.WeakHashMap

/**
 * Keyed weakly by the inquiry button view, so an entry can go once the view is collected. It holds
 * the layout width seen on that view's first bind.
 */
private val inquiryButtonBaseWidths = WeakHashMap<View, Int>()

/**
 * Runs on the binder's binding. isLive shows exactly one of the live and replay badges.
 */
fun ContentProfileActionBinder.bindLiveChannelCard(uiState: ContentProfileUiState) {
    binding().run {
        liveBadge.visibility = if (uiState.isLive) View.VISIBLE else View.GONE
        replayBadge.visibility = if (!uiState.isLive) View.VISIBLE else View.GONE
        contentPlayTimeTextView.run {
            val contentPlayingTime = uiState.playTime
            visibility = if (contentPlayingTime != null) {
                val playTimeText = EventStore.formatPlayTime(contentPlayingTime, false)
                // An empty or unchanged text is not assigned. An empty result therefore leaves the
                // previous text on screen while the view stays visible.
                if (playTimeText.isNotEmpty() && playTimeText != text) {
                    text = playTimeText
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        val categories = uiState.categoryNameList
        // Two or more categories show the separator and the second label. Only the first two names
        // are displayed, and an empty list leaves the first label blank.
        val isCategoryDepthDouble = categories.size > 1
        categoryNameTextView.text = categories.firstOrNull().orEmpty()
        categorySeparator.visibility = if (isCategoryDepthDouble) View.VISIBLE else View.GONE
        twoDepthCategoryTextView.run {
            visibility = if (isCategoryDepthDouble) View.VISIBLE else View.GONE
            text = categories.getOrNull(1).orEmpty()
        }
        contentNameTextView.text = uiState.contentNameText
        contentTagList.run {
            // The list is submitted even when empty, so the adapter drops tags from an earlier
            // bind.
            visibility = if (uiState.tags.isEmpty()) View.GONE else View.VISIBLE
            (adapter as BindingModelListAdapter).submitList(uiState.tags)
        }
        profileImageView.run {
            // Appends the image type's postfix to the profile URL before loading it into this
            // view.
            Glide
                .with(root.context)
                .load("${uiState.profileImageUrl}${ImageType.F_W130_H130.postfix}")
                .O(ImageOptions.profileImage())
                .into(this)
        }
        profileDivideLine.visibility = if (uiState.profileDivideLineVisible) View.VISIBLE else View.GONE
        userNameTextView.text = uiState.userNameText
        sellerGradeMarkImageView.setImageDrawable(uiState.sellerGradeMarkDrawable)
        followCountTextView.setNumberText(uiState.followCountText.toString())
        followButton.visibility = if (uiState.isFollowButtonVisible) View.VISIBLE else View.GONE
        inquiryButton.visibility = if (uiState.inquiryButtonVisible) View.VISIBLE else View.GONE
        inquiryButton.run {
            layoutParams = layoutParams.apply {
                // Grows the original layout width by 30%, capped at maxWidth: a width of 100 with maxWidth
                // 120 becomes 120 instead of 130.
                val baseWidth = inquiryButtonBaseWidths.getOrPut(this@run) { width }
                // When the button is not expandable, or its maxWidth is Int.MAX_VALUE (no limit),
                // the width falls back to WRAP_CONTENT.
                this.width = if (uiState.inquiryButtonExpandable && maxWidth != Int.MAX_VALUE) {
                    (baseWidth * 1.3f).toInt().run { if (this > maxWidth) maxWidth else this }
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        inquiryNewMark.visibility = if (uiState.inquiryNewMarkVisible) View.VISIBLE else View.GONE
        serviceQualityGroup.run {
            // With no service quality the group is hidden, and the rate texts become null.
            val q = uiState.serviceQuality
            visibility = if (q != null) View.VISIBLE else View.GONE
            shippedOnDueDateTextView.text = q?.shippedOnDueDate?.formatRate()
            oneBusinessDayTextView.text = q?.oneBusinessDay?.formatRate()
            // The score is printed with one decimal in front of the localized label.
            recentReviewTextView.text = "%.1f${root.context.getString(R.string.label_rating_score_format)}"
                .format(q?.recentReview?.score ?: 0.0)
        }
        userBioTextView.run {
            // The text is assigned even when the bio is empty, which clears the text from an
            // earlier bind.
            visibility = if (uiState.userBioText.isNotEmpty()) View.VISIBLE else View.GONE
            text = uiState.userBioText
        }
    }
}
