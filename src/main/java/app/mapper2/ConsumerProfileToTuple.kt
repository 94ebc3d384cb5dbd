/*
 * Copies a consumer profile response into a ConsumerProfileTuple, keeping the user identity, the
 * profile image, the review count and the grade name and color. map delegates to the companion
 * toTuple, which callers can also use without an instance.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ConsumerProfileResponse
import show.grip.data.database.entities.ConsumerProfileTuple

class ConsumerProfileToTuple : Mapper<ConsumerProfileResponse, ConsumerProfileTuple> {

    companion object {
        fun toTuple(from: ConsumerProfileResponse) =
                ConsumerProfileTuple(from.userId,
                        from.userName,
                        from.userTag,
                        from.profileUrl,
                        from.reviewCount,
                        from.gradeName,
                        from.gradeColor)
    }

    override fun map(from: ConsumerProfileResponse): ConsumerProfileTuple = toTuple(from)
}
