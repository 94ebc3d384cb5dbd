/*
 * Wraps an already inflated layout whose root is a LinearLayout and fetches the rating bar and the
 * two text views once, when bind builds the object; nothing is inflated here.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import show.grip.R

/** Binding of layout user_store_recent_review_view: the rating bar, the average and the review count. */
class UserStoreRecentReviewViewBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * bind casts the view to LinearLayout first, so any other root type throws ClassCastException
     * before these lookups run.
     */
    val reviewRatingBar: RatingBar = rootView.findViewById(R.id.reviewRatingBar)
    val reviewScoreTextView: TextView = rootView.findViewById(R.id.reviewScoreTextView)
    val reviewCountTextView: TextView = rootView.findViewById(R.id.reviewCountTextView)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = UserStoreRecentReviewViewBinding(view as LinearLayout)
    }
}
