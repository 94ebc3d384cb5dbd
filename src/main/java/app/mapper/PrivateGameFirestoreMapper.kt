/*
 * Copies a Firestore private-game record's game id, user id, nickname and value into
 * UserPrivateGame, field for field, with no defaults.
 */
package app.mapper

import app.convert.Mapper
import app.model7.UserPrivateGame
import show.grip.data.firestore.entity.PrivateGameFirestoreEntity

class PrivateGameFirestoreMapper : Mapper<PrivateGameFirestoreEntity, UserPrivateGame> {
    override fun map(from: PrivateGameFirestoreEntity): UserPrivateGame {
        return UserPrivateGame(
            gameId = from.gameId,
            userId = from.userId,
            nickname = from.nickname,
            value = from.value
        )
    }
}
