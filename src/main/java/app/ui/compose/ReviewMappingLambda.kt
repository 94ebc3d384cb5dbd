/*
 * Holds two-argument mappings picked by kind. They save a ScrollManager into a keyed map for
 * Compose state saving, find the product listed before a given one, and build the list of
 * liked-user profile URLs for a review.
 */
package app.ui.compose

import androidx.compose.runtime.saveable.SaverScope
import app.convert.orNull
import domain.LiveProduct
import domain.ProductListHolder
import show.grip.domain.model.ReviewDetail
import sz.F_2
import sz.T_2
import sz.u_2
import java.util.Optional

class ReviewMappingLambda(
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                o as SaverScope
                val scrollManager = o1 as ScrollManager
                // These four keys must match the ones kind 0 of RestoreMappingLambda reads back.
                return T_2.f(
                    "TAB_INDEX_KEY" to scrollManager.tabIndex,
                    "TAB_OFFSET_KEY" to scrollManager.tabOffset,
                    "INDEX_MAP_KEY" to scrollManager.indexMap,
                    "SCROLL_OFFSET_MAP_KEY" to scrollManager.scrollOffsetMap,
                )
            }
            1 -> {
                val holder = o as ProductListHolder
                val targetProduct = o1 as LiveProduct
                val list = holder.products.value as List<LiveProduct>
                // indexOf gives -1 for a product not in the list, so position - 1 is then -2; for
                // a product at index 3, index 2 is looked up.
                val position = list.indexOf(targetProduct)
                val previousProduct = F_2.O(position - 1, list)
                return previousProduct as LiveProduct?
            }
            else -> {
                val review = o as ReviewDetail
                val profileUrl = o1 as Optional<String>
                if (review.isLike) {
                    val likedUrls = F_2.d0(F_2.n0(review.likedUserProfileUrls, 2))
                    // When no own profile URL is present, an empty string is used in its place.
                    val ownProfileUrl = profileUrl.orNull() ?: ""
                    return F_2.a0(likedUrls, u_2.c(ownProfileUrl))
                } else {
                    return F_2.d0(review.likedUserProfileUrls)
                }
            }
        }
    }
}
