/*
 * Immutable per-user record with counts, flags and optional rank data.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class GripperEntry(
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
    val change: Int?,
)
