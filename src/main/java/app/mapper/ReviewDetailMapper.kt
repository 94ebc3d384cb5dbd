/*
 * Copies the identity fields of a user entity into ReviewDetail.User; the narrowed non-null return
 * means it never yields null despite the interface type.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.database.entities.UserEntity
import show.grip.domain.model.ReviewDetail

class ReviewDetailMapper : Mapper<UserEntity, ReviewDetail.User?> {
    override fun map(from: UserEntity): ReviewDetail.User {
        return ReviewDetail.User(
            userId = from.userId,
            userTag = from.userTag,
            userName = from.userName,
            profileUrl = from.profileUrl,
        )
    }
}
