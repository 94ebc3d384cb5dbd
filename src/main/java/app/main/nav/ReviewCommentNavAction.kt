/*
 * Describes navigation to the review comment destination. actionId names the navigation action.
 * Each read of arguments builds a fresh Bundle that holds param under the key "param".
 */
package app.main.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import java.io.Serializable

public data class ReviewCommentNavAction(
    public val param: ReviewCommentNavDestFragment.Param,
    ) : NavDirections {
    public override val actionId: Int = R.id.reviewCommentNavAction

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses Param's declared class, not the runtime object, so the same branch is
            // taken on every call. Parcelable wins if Param implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(ReviewCommentNavDestFragment.Param::class.java)) {
                result.putParcelable("param", this.param as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReviewCommentNavDestFragment.Param::class.java)) {
                result.putSerializable("param", this.param as Serializable)
            } else {
                // Reached only if Param implements neither interface, so every read of arguments
                // would then fail.
                throw UnsupportedOperationException(ReviewCommentNavDestFragment.Param::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Replaces the data class's generated toString.
     */
    public override fun toString(): String = "ActionToReviewCommentNavDestFragment(param=$param)"
}
