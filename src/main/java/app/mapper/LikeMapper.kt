/*
 * Converts a Firestore like entity into a Like holding its count and userId, and map and toLike
 * return the same result.
 */
package app.mapper

import app.convert.Mapper
import app.model7.Like
import show.grip.data.firestore.entity.LikeFirestoreEntity

class LikeMapper : Mapper<LikeFirestoreEntity, Like> {

    override fun map(from: LikeFirestoreEntity): Like {
        return toLike(from)
    }

    fun toLike(from: LikeFirestoreEntity): Like {
        return Like(from.count, from.userId)
    }
}
