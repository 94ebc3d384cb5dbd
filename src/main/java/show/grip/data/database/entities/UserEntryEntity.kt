/*
 * Carries one user entry as immutable values: tag, profile link, category and seller grade may be
 * null, and everything else is required.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import show.grip.domain.model.SellerGradeType

/**
 * Kept through code shrinking; data class equality compares all eleven fields.
 */
@Keep
data class UserEntryEntity(
    val entryId: Long,
    val userId: String,
    val userTag: String?,
    val userName: String,
    val profileUrl: String?,
    val live: Boolean,
    val newMark: Boolean,
    val userType: UserType,
    val monthlySeller: Boolean,
    val categoryName: String?,
    val sellerGradeType: SellerGradeType?
)
