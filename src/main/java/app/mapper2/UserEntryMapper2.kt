package app.mapper2

import app.convert.BiConverter
import co.dalleno.common.type.UserType
import show.grip.data.api.responses.UserEntryResponse
import show.grip.data.database.entities.UserEntryEntity

/**
 * Stores a user entry under a parent. Unlike BlockUserEntryMapper, the live flag comes from the
 * response and seller fields are kept; newMark stays false and the type stays GUEST.
 */
class UserEntryMapper2 : BiConverter<Any?, Any?, Any?> {
    companion object {
        @JvmStatic
        fun toUserEntry(parentId: Long, second: UserEntryResponse): UserEntryEntity {
            return UserEntryEntity(
                entryId = parentId,
                userId = second.userId,
                userTag = second.userTag,
                userName = second.userName,
                profileUrl = second.profileUrl,
                live = second.live,
                newMark = false,
                userType = UserType.GUEST,
                monthlySeller = second.monthlySeller,
                categoryName = second.categoryName,
                sellerGradeType = second.sellerGrade,
            )
        }
    }

    /**
     * Throws ClassCastException unless parentId is a Number and data a UserEntryResponse.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        return toUserEntry((parentId as Number).toLong(), data as UserEntryResponse)
    }
}
