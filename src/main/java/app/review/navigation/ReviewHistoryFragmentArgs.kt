/*
 * Holds the single userId argument of the review-history destination. fromBundle rebuilds it from
 * a Bundle and throws IllegalArgumentException when the key is missing or its value is null. An
 * instance built there therefore always carries a real userId. Equality and hashing depend on
 * userId alone.
 */
package app.review.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

class ReviewHistoryNavDestFragmentArgs(val userId: String) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || javaClass !== other.javaClass) {
            return false
        }

        val that: ReviewHistoryNavDestFragmentArgs = other as ReviewHistoryNavDestFragmentArgs

        if (this.userId != that.userId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        val result: Int = this.userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewHistoryNavDestFragmentArgs(userId=" +
                this.userId +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewHistoryNavDestFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(ReviewHistoryNavDestFragmentArgs::class.java.getClassLoader())
            val userId: String?
            if (bundle.containsKey("userId")) {
                userId = bundle.getString("userId")
                if (userId == null) {
                    throw IllegalArgumentException(
                        ("Argument \"userId\" is marked as non-null but was passed a null value.")
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return ReviewHistoryNavDestFragmentArgs(userId)
        }
    }
}
