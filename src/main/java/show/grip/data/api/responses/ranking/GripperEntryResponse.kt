/*
 * Holds one ranking row as parsed from the API, with non-null defaults for identity, flags and
 * follower count, and maps it field for field into the domain GripperEntry.
 */
package show.grip.data.api.responses.ranking

import androidx.annotation.Keep
import show.grip.domain.model.GripperEntry
import show.grip.domain.model.SellerGradeType

@Keep
data class GripperEntryResponse(
    val userId: String = "",
    val userTag: String = "",
    val userName: String = "",
    val profileUrl: String? = null,
    val monthlySeller: Boolean = false,
    val live: Boolean = false,
    val followerCount: Int = 0,
    val categoryName: String? = null,
    val sellerGrade: SellerGradeType? = null,
    val benefit: String? = null,
    val rank: Int? = null,
    val change: Int? = null
) {
    /**
     * Copies every field by name with no conversion, so a missing rank, change, grade, benefit,
     * category or profile URL stays null in the domain entry.
     */
    fun toEntry() = GripperEntry(
        userId = userId,
        userTag = userTag,
        userName = userName,
        profileUrl = profileUrl,
        monthlySeller = monthlySeller,
        live = live,
        followerCount = followerCount,
        categoryName = categoryName,
        sellerGrade = sellerGrade,
        benefit = benefit,
        rank = rank,
        change = change
    )
}
