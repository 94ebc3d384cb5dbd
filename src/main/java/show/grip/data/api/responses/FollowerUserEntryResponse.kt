/*
 * Holds one follower entry from an API response. Every field has a default, so the class can be
 * built with no arguments: empty id and name, GUEST type, and false or null elsewhere.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import show.grip.domain.model.SellerGradeType

@Keep
data class FollowerUserEntryResponse(
    val userId: String = "",
    val userName: String = "",
    val userTag: String? = null,
    val profileUrl: String? = null,
    val live: Boolean = false,
    val newMark: Boolean = false,
    val userType: UserType = UserType.GUEST,
    val categoryName: String? = null,
    val sellerGrade: SellerGradeType? = null
){
    companion object {
        /**
         * A shared instance with every default, visible only inside this class.
         */
        private val INVALID = FollowerUserEntryResponse()
    }
}
