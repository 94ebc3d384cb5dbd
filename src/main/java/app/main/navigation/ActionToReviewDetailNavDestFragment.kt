/*
 * Directions that pass one ReviewDetailNavDestFragment.Param value under the key "param", with a
 * constant action id; the value's declared type decides how it is stored in the Bundle.
 */
package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import java.io.Serializable

data class ActionToReviewDetailNavDestFragment(
    val param: ReviewDetailNavDestFragment.Param
) : NavDirections {
    override val actionId: Int get() = 2131361969

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as a
        // Parcelable; a type implementing neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class.java))
            {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class
                .java)
        ) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ReviewDetailNavDestFragment.Param::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
