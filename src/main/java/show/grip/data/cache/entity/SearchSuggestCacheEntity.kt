/*
 * Search suggestion text with the SearchType it came from; the profile URL, user id, page URL and
 * seller grade are all nullable.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep
import show.grip.domain.model.SearchType
import show.grip.domain.model.SellerGradeType

@Keep
data class SearchSuggestCacheEntity(
    val suggest: String,
    val from: SearchType,
    val profileUrl: String?,
    val userId: String?,
    val pageUrl: String?,
    val sellerGradeType: SellerGradeType?
)
