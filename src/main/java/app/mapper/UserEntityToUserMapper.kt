/*
 * Builds a ConsumerProfile from a stored user entity using only identity, grade and review count
 * fields; the entity's display products, shorts and preview contents are mapped elsewhere.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ConsumerProfile
import show.grip.data.database.entities.UserEntity

/**
 * Copies a user entity into a profile field by field.
 */
object UserEntityToUserMapper : Mapper<UserEntity, ConsumerProfile> {
    override fun map(from: UserEntity): ConsumerProfile {
        return toUser(from)
    }

    fun toUser(from: UserEntity): ConsumerProfile =
        ConsumerProfile(
            userId = from.userId,
            userName = from.userName,
            userTag = from.userTag,
            profileUrl = from.profileUrl,
            gradeName = from.gradeName,
            gradeColor = from.gradeColor,
            reviewCount = from.reviewCount,
        )
}
