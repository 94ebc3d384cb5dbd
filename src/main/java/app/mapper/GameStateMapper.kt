/*
 * Converts a Firestore game-state entity into the matching GameState domain subtype: Initial,
 * Progress, Ready or Result. Every branch converts the stored type code through GameType.fromCode
 * and builds the initial data with the shared helper. Progress and result payloads are optional
 * and map to null when absent. Titles are chosen by the FLASH_PRODUCT_INFO_RECOMMENDATION remote
 * config flag, which is read again on every conversion, so a flag change affects later mappings.
 */
package app.mapper

import app.config.FeatureKey
import remoteconfig.RemoteConfig
import app.convert.readInt
import app.convert.Mapper
import co.dalleno.common.type.GameType
import show.grip.data.firestore.entity.GameFirestoreEntity
import show.grip.data.firestore.entity.GameStateFirestoreEntity
import show.grip.domain.model.GameState
import show.grip.domain.model.GameUser
import show.grip.domain.model.InitialData
import show.grip.domain.model.OxAnswer
import show.grip.domain.model.ProgressData
import show.grip.domain.model.ResultData

class GameStateMapper : Mapper<GameStateFirestoreEntity, GameState> {

    /**
     * Returns null when the entity has no initial block. Otherwise it copies the block's fields
     * and renames winnerCount to numberOfWinners.
     */
    private fun toInitialData(initial: GameFirestoreEntity.GameInitial?): InitialData? {
        return initial?.let {
            // The title is displayTitle when the remote config flag is on and the plain title when
            // it is off. For example, with the flag off, a block with title "A" and displayTitle
            // "B" yields "A".
            InitialData(
                title = if (RemoteConfig.getBoolean(FeatureKey.FLASH_PRODUCT_INFO_RECOMMENDATION))
                    it.displayTitle
                else
                    it.title,
                price = it.price,
                numberOfWinners = it.winnerCount,
                question = it.question,
                answer = it.answer,
                unit = it.unit,
                gameName = it.gameName
            )
        }
    }

    /**
     * Selects the output subtype from the runtime subtype of the entity, using one branch per
     * case. Initial also carries the countdown from the progress block when that block exists, and
     * null otherwise.
     */
    fun toGameState(from: GameStateFirestoreEntity): GameState {
        return when(from) {
            is GameStateFirestoreEntity.Initial ->
                GameState.Initial(
                    gameId = from.gameId,
                    type = GameType.fromCode(from.type),
                    initialData = toInitialData(from.initial),
                    countdown = from.progress?.countdown
                )

            is GameStateFirestoreEntity.Progress ->
                GameState.Progress(
                    gameId = from.gameId,
                    type = GameType.fromCode(from.type),
                    initialData = toInitialData(from.initial),
                    progressData = from.progress?.let {
                        // The single user is optional. The users list is mapped element by element
                        // in order, and each GameUser is built positionally from userId, nickname,
                        // profilePath and value.
                        ProgressData(
                            userCount = it.userCount,
                            user = it.user?.let { u ->
                                GameUser(
                                    u.userId,
                                    u.nickname,
                                    u.profilePath,
                                    u.value
                                )
                            },
                            users = it.users.map { u -> GameUser(u.userId, u.nickname, u.profilePath, u.value) },
                            winnerCount = it.winners,
                            countdown = it.countdown,
                        )
                    }
                )

            is GameStateFirestoreEntity.Ready ->
                GameState.Ready(
                    gameId = from.gameId,
                    type = GameType.fromCode(from.type),
                    initialData = toInitialData(from.initial)
                )

            is GameStateFirestoreEntity.Result ->
                GameState.Result(
                    gameId = from.gameId,
                    type = GameType.fromCode(from.type),
                    initialData = toInitialData(from.initial),
                    resultData = from.result?.let {
                        // An OX answer with a null text becomes an empty string, and its count is
                        // read through readInt. The answer comes from the
                        // result's answer, and the title follows the same remote config flag
                        // as the initial data.
                        ResultData(
                            exceed = it.exceed,
                            result = it.result.map { u -> GameUser(u.userId, u.nickname, u.profilePath, u.value) },
                            participants = it.participants.map { u -> GameUser(u.userId, u.nickname, u.profilePath, u.value) },
                            oxAnswers = it.oxAnswers.map { ox ->
                                OxAnswer(ox.answer.orEmpty(), ox.count.readInt())
                            },
                            answer = it.answer,
                            title = if (RemoteConfig.getBoolean(FeatureKey.FLASH_PRODUCT_INFO_RECOMMENDATION))
                                it.displayTitle
                            else
                                it.title,
                            price = it.price,
                            endAtType = it.endAtType,
                        )
                    }
                )
        }
    }

    /**
     * This is the Mapper entry point and only delegates to toGameState.
     */
    override fun map(from: GameStateFirestoreEntity): GameState {
        return toGameState(from)
    }
}
