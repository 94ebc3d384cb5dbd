/*
 * Immutable suggestion word recording the SearchType it came from. Its profileUrl, userId and
 * pageUrl match SearchQuery's fields, but here all three, and the seller grade, may be null.
 */
package app.model7

import show.grip.domain.model.SearchType
import show.grip.domain.model.SellerGradeType

data class SearchSuggestWord constructor(
        val suggest: String,
        val from: SearchType,
        val profileUrl: String?,
        val userId: String?,
        val pageUrl: String?,
        val sellerGradeType: SellerGradeType?
)
