package app.mapper

import app.convert.Mapper
import show.grip.data.database.entities.UserEntity
import show.grip.domain.model.ReviewDetail

class ReviewDetailMapper : Mapper<UserEntity, ReviewDetail.ReviewUser?> {
    /**
     * This always builds a reviewer from id, tag, name and profile image, ignoring every other
     * user field.
     */
    override fun map(from: UserEntity): ReviewDetail.ReviewUser {
        return ReviewDetail.ReviewUser(
            id = from.userId,
            tag = from.userTag,
            name = from.userName,
            profileImage = from.profileUrl,
        )
    }
}
