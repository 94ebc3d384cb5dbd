/*
 * Holds one seller row of a ranking, marked @Keep so code shrinking leaves the class and its
 * fields intact, and converts it into the domain GripperEntry.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.GripperEntry
import show.grip.domain.model.SellerGradeType

@Keep
data class GripperEntryEntity(
    val entryId: Long,
    val userId: String,
    val userTag: String,
    val userName: String,
    val profileUrl: String?,
    val monthlySeller: Boolean,
    val live: Boolean,
    val followerCount: Int,
    val categoryName: String?,
    val sellerGrade: SellerGradeType?,
    val benefit: String?,
    val rank: Int?,
    val change:Int?
) {
    /**
     * Copies each field one to one into GripperEntry except entryId, which has no counterpart
     * there; nullable values such as rank and change stay null.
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
