/*
 * Builds a UserEntryEntity for a recommended user from the caller's key and the response's id,
 * tag, name, profile URL, live flag, category name and seller grade.
 */
package app.mapper2

import app.convert.BiConverter
import co.dalleno.common.type.UserType
import show.grip.data.api.responses.RecommendUserEntryResponse
import show.grip.data.database.entities.UserEntryEntity

class RecommendUserEntryMapper :
    BiConverter<Long, RecommendUserEntryResponse, UserEntryEntity> {

    override fun convert(first: Long, second: RecommendUserEntryResponse): UserEntryEntity {
        // The two false flags and UserType.GUEST are fixed for every row built here rather than
        // read from the response.
        return UserEntryEntity(
            first,
            second.userId,
            second.userTag,
            second.userName,
            second.profileUrl,
            second.live,
            false,
            UserType.GUEST,
            false,
            second.categoryName,
            second.sellerGrade
        )
    }
}
