/*
 * Shows a recent review summary as a rating bar, a score label and a count label inside a
 * ConstraintLayout. The public setRecentReviewInfo passes one summary to three private setters.
 * Each setter picks an empty or a filled UI model and copies its text, colour, drawable or
 * visibility onto the bound views.
 */
package show.grip.presentation.userstore.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.UserStoreRecentReviewViewBinding
import app.convert.readLong as unwrap
import model.ReviewInfo
import show.grip.R
import uimodel.ReviewCountText
import uimodel.ReviewRatingBarStyle
import uimodel.ReviewRatingText

class UserStoreRecentReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: UserStoreRecentReviewViewBinding

    init {
        // The layout is inflated unattached, added as a child explicitly, and then bound from that
        // inflated root, so binding is set before any setter runs.
        LayoutInflater.from(context)
            .inflate(R.layout.user_store_recent_review_view, this, false)
            .also { addView(it) }
            .run { UserStoreRecentReviewViewBinding.bind(this) }
            .also { binding = it }
    }

    private fun setReviewCountTextView(reviewCount: Long) {
        // Counts below 1 use the empty model: 0 gives the empty text and colour, while 12 gives
        // ReviewCount(12).
        val reviewCountText = if (reviewCount < 1L)
            ReviewCountText.EmptyReviewCount else
            ReviewCountText.ReviewCount(reviewCount)
        binding.reviewCountTextView.apply {
            text = reviewCountText.text(context)
            setTextColor(reviewCountText.textColor(context))
        }
    }

    private fun setReviewRatingBar(recentReviewInfo: ReviewInfo.ReviewSummary?) {
        // A null summary or null count is treated as 0 and gives the empty style; count 3 with
        // rating 4.5 fills the bar at 4.5.
        val reviewRatingBarUiModel = if ((recentReviewInfo?.count ?: 0L) < 1L)
            ReviewRatingBarStyle.EmptyRatingBarStyle else
            ReviewRatingBarStyle.FilledRatingBarStyle(recentReviewInfo?.rating ?: 0f)
        binding.reviewRatingBar.apply {
            setProgressDrawableTiled(reviewRatingBarUiModel.progressDrawable(context))
            numStars = reviewRatingBarUiModel.starCount()
            rating = reviewRatingBarUiModel.rating()
            // Replaces the bar's layout params with the style's own.
            layoutParams = reviewRatingBarUiModel.layoutParams()
        }
    }

    private fun setReviewRatingTextView(recentReviewInfo: ReviewInfo.ReviewSummary?) {
        val reviewRatingText =
            if ((recentReviewInfo?.count ?: 0L) < 1L) ReviewRatingText.HiddenReviewRatingText
            else ReviewRatingText.ReviewScoreText(rating = recentReviewInfo?.rating ?: 0F)

        binding.reviewScoreTextView.apply {
            // GONE, not INVISIBLE, so a hidden score takes no space.
            visibility = if (reviewRatingText.visible()) View.VISIBLE else View.GONE
            text = reviewRatingText.text()
        }
    }

    /**
     * Every call updates all three views, so null returns the bar and score to their empty state.
     */
    fun setRecentReviewInfo(recentReviewInfo: ReviewInfo.ReviewSummary?) {
        setReviewRatingBar(recentReviewInfo = recentReviewInfo)
        setReviewRatingTextView(recentReviewInfo = recentReviewInfo)
        setReviewCountTextView(reviewCount = recentReviewInfo?.count.unwrap())
    }
}
