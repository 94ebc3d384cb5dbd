package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ConsumerProfileResponse
import show.grip.data.database.entities.ConsumerProfileTuple

/**
 * Reduces a consumer profile response to the tuple stored with other rows.
 */
class ConsumerProfileToTuple : Mapper {

    companion object {
        /**
         * Copies identity, review count and grade fields unchanged.
         */
        fun toTuple(from: ConsumerProfileResponse) =
                ConsumerProfileTuple(from.userId,
                        from.userName,
                        from.userTag,
                        from.profileUrl,
                        from.reviewCount,
                        from.gradeName,
                        from.gradeColor)
    }

    /**
     * The argument must be a ConsumerProfileResponse.
     */
    override fun convert(first: Any): Any = toTuple(first as ConsumerProfileResponse)
}
