/*
 * Turns a flat game Firestore record into one of four typed state variants chosen by its integer
 * state code, 0 through 3. Each variant passes its own fixed code to the base class's state value
 * and carries only the sections used at that stage. fromFirestore is the single conversion point.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep

/**
 * 게임별 상태 정보를 표시하는 sealed class Firestore 엔티티입니다.
 */
sealed class GameStateFirestoreEntity(
    open val gameId: String = "",
    open val type: String = "",
    val state: Int? = null
) {
    /**
     * 준비 중 상태
     */
    @Keep
    data class Ready(
        override val gameId: String = "",
        override val type: String = "",
        val initial: GameFirestoreEntity.GameInitial? = null
    ) : GameStateFirestoreEntity(state = 0)

    /**
     * 초기 대기 상태
     */
    @Keep
    data class Initial(
        override val gameId: String = "",
        override val type: String = "",
        val initial: GameFirestoreEntity.GameInitial? = null,
        val progress: GameFirestoreEntity.GameProgress? = null
    ) : GameStateFirestoreEntity(state = 1)

    /**
     * 진행 중 상태
     */
    @Keep
    data class Progress(
        override val gameId: String = "",
        override val type: String = "",
        val initial: GameFirestoreEntity.GameInitial? = null,
        val progress: GameFirestoreEntity.GameProgress? = null
    ) : GameStateFirestoreEntity(state = 2)

    /**
     * 결과 상태
     */
    @Keep
    data class Result(
        override val gameId: String = "",
        override val type: String = "",
        val initial: GameFirestoreEntity.GameInitial? = null,
        val result: GameFirestoreEntity.GameResult? = null
    ) : GameStateFirestoreEntity(state = 3)

    companion object {
        /**
         * 통합된 Firestore 엔티티에서 적절한 상태로 변환합니다.
         */
        fun fromFirestore(gameFirestoreEntity: GameFirestoreEntity): GameStateFirestoreEntity? {
            // Any code other than 0 to 3, such as 4 or -1, returns null rather than a variant, so
            // callers must handle the missing case.
            return when (gameFirestoreEntity.state) {
                // Ready keeps only initial; any progress or result in the record is dropped.
                0 -> Ready(gameFirestoreEntity.gameId, gameFirestoreEntity.type, gameFirestoreEntity.initial)
                1 -> Initial(gameFirestoreEntity.gameId, gameFirestoreEntity.type, gameFirestoreEntity.initial, gameFirestoreEntity.progress)
                2 -> Progress(gameFirestoreEntity.gameId, gameFirestoreEntity.type, gameFirestoreEntity.initial, gameFirestoreEntity.progress)
                // Result keeps result but drops progress, so a record with state 3 and filled
                // progress loses that progress here.
                3 -> Result(gameFirestoreEntity.gameId, gameFirestoreEntity.type, gameFirestoreEntity.initial, gameFirestoreEntity.result)
                else -> null
            }
        }
    }
}
