/*
 * Builds a UserTuple from a UserResponse. Profile, live, newbie and seller fields are copied,
 * while the user type comes from the caller.
 */
package app.mapper2

import co.dalleno.common.type.UserType
import show.grip.data.api.responses.UserResponse
import show.grip.data.database.entities.UserTuple

object UserTupleMapper {
    /**
     * userType is taken from the argument, not from the response, so the same response can yield
     * tuples of different types.
     */
    fun toUserTuple(from: UserResponse, userType: UserType): UserTuple {
        return UserTuple(
            userId = from.userId,
            userName = from.userName,
            userTag = from.userTag,
            userType = userType,
            profileUrl = from.profileUrl,
            live = from.live,
            newbie = from.newbie,
            monthlySeller = from.monthlySeller,
            sellerGrade =  from.sellerGrade
        )
    }
}
