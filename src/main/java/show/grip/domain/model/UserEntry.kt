/*
 * A Serializable user list entry that also derives its key and login and influencer flags at
 * construction.
 */
package show.grip.domain.model

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import java.io.Serializable

@Keep
data class UserEntry(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val profileUrl: String?,
    val live: Boolean,
    val userType: UserType,
    val newMark: Boolean,
    val monthlySeller: Boolean,
    val following: Boolean,
    val blocking: Boolean,
    val livePush: Boolean,
    val categoryName: String?,
    val sellerGradeType: SellerGradeType?
) : Serializable {

    /**
     * Built once from userId; because this is a body property, equals, hashCode and toString
     * ignore it.
     */
    val userKey: UserKey = UserKey(userId)

    /**
     * Copied from userType at construction, so copy() recomputes it from the new userType.
     */
    val isLoggedIn: Boolean = userType.isLoggedIn

    val isInfluencer: Boolean = userType.isInfluencer
}
