package uimodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import show.grip.R
import java.util.Locale

/** The review count's text and colour: the number of reviews, or the empty text when there are none. */
sealed class ReviewCountText {
    abstract fun text(context: Context): CharSequence

    abstract fun textColor(context: Context): Int

    object EmptyReviewCount : ReviewCountText() {
        override fun text(context: Context) = context.getString(R.string.user_store_review_empty)

        override fun textColor(context: Context) = ContextCompat.getColor(context, R.color.gray250)
    }

    data class ReviewCount(val count: Long) : ReviewCountText() {
        override fun text(context: Context) = context.getString(R.string.user_store_review_count, count)

        override fun textColor(context: Context) = ContextCompat.getColor(context, R.color.dark_grey)
    }
}

/** The rating bar's look: five empty stars when there are no reviews, else the average filled in. */
sealed class ReviewRatingBarStyle {
    abstract fun rating(): Float

    fun progressDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.abc_ratingbar_small_material)

    fun starCount() = 5

    fun layoutParams(): ViewGroup.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    object EmptyRatingBarStyle : ReviewRatingBarStyle() {
        override fun rating() = 0f
    }

    data class FilledRatingBarStyle(val rating: Float) : ReviewRatingBarStyle() {
        override fun rating() = rating
    }
}

/** The average rating's text, one decimal; hidden when there are no reviews. */
sealed class ReviewRatingText {
    abstract fun visible(): Boolean

    abstract fun text(): String

    object HiddenReviewRatingText : ReviewRatingText() {
        override fun visible() = false

        override fun text() = ""
    }

    data class ReviewScoreText(val rating: Float) : ReviewRatingText() {
        override fun visible() = true

        override fun text() = String.format(Locale.US, "%.1f", rating)
    }
}
