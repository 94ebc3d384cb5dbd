/*
 * Holds the navigation arguments for the promotion shorts list play screen and rebuilds them from
 * a Bundle. fromBundle needs all four keys present and throws IllegalArgumentException for any
 * missing one. mediaId and coverUrl must also be non-null strings, while productId may be null.
 */
package app.shorts.promotion

import android.os.Bundle
import androidx.navigation.NavArgs
import app.adapter.NavArgsBundleReader

data class PromotionShortsListPlayFragmentArgs(
    val mediaId: String,
    val coverUrl: String,
    val promotionComponentSeq: Long,
    val productId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionShortsListPlayFragmentArgs {
            if (!NavArgsBundleReader.hasArgument(bundle, "bundle", PromotionShortsListPlayFragmentArgs::class.java, "mediaId")) {
                throw IllegalArgumentException("Required argument \"mediaId\" is missing and does not have an android:defaultValue")
            }
            val mediaId = bundle.getString("mediaId")
                ?: throw IllegalArgumentException("Argument \"mediaId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("coverUrl")) {
                throw IllegalArgumentException("Required argument \"coverUrl\" is missing and does not have an android:defaultValue")
            }
            val coverUrl = bundle.getString("coverUrl")
                ?: throw IllegalArgumentException("Argument \"coverUrl\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("promotionComponentSeq")) {
                throw IllegalArgumentException("Required argument \"promotionComponentSeq\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getLong gives 0 when the stored value is not a long, so a wrongly typed value
            // comes through as 0 instead of an error.
            val promotionComponentSeq = bundle.getLong("promotionComponentSeq")
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            // The productId key must exist, but its value may be null, and a null is passed
            // straight into the args.
            return PromotionShortsListPlayFragmentArgs(mediaId, coverUrl, promotionComponentSeq, bundle.getString("productId"))
        }
    }
}
