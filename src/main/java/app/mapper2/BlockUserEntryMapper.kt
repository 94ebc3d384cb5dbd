package app.mapper2

import app.convert.BiConverter
import co.dalleno.common.type.UserType
import show.grip.data.api.responses.BlockUserEntryResponse
import show.grip.data.database.entities.UserEntryEntity

/**
 * Stores a blocked-user entry as a user entry row under the given parent. Fields the response
 * lacks are fixed: never live, never new-marked, always a guest, no seller fields.
 */
class BlockUserEntryMapper : BiConverter<Any?, Any?, Any?> {
    companion object {
        fun toEntity(parentId: Long, second: BlockUserEntryResponse): UserEntryEntity {
            return UserEntryEntity(
                entryId = parentId,
                userId = second.userId,
                userTag = second.userTag,
                userName = second.userName,
                profileUrl = second.profileUrl,
                live = false,
                newMark = false,
                userType = UserType.GUEST,
                monthlySeller = false,
                categoryName = null,
                sellerGradeType = null
            )
        }
    }

    /**
     * Throws ClassCastException unless parentId is a Number and data is a BlockUserEntryResponse;
     * a null for either also throws.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        return toEntity((parentId as Number).toLong(), data as BlockUserEntryResponse)
    }
}
