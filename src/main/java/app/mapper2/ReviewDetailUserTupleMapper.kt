/*
 * Copies a review-detail user response into a ReviewDetailUserTuple, passing user id, tag, name
 * and profile url through unchanged and in that constructor order.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ReviewDetailUserResponse
import show.grip.data.database.entities.ReviewDetailUserTuple

class ReviewDetailUserTupleMapper : Mapper<ReviewDetailUserResponse, ReviewDetailUserTuple> {
    override fun map(from: ReviewDetailUserResponse): ReviewDetailUserTuple {
        return ReviewDetailUserTuple(
            from.userId,
            from.userTag,
            from.userName,
            from.profileUrl
        )
    }
}
