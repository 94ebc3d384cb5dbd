/*
 * Holds a smaller user record than UserProfileTuple, with no bio, counts, schedule, group or
 * inquiry state.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import show.grip.domain.model.SellerGradeType

/**
 * The grade property here is named sellerGrade, not sellerGradeType.
 */
@Keep
data class UserTuple(
    val userId: String,
    val userName: String,
    val userTag: String?,
    val userType: UserType,
    val profileUrl: String?,
    val live: Boolean,
    val newbie: Boolean,
    val monthlySeller: Boolean,
    val sellerGrade: SellerGradeType?
)
