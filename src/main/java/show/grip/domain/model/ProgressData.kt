/*
 * Progress snapshot in which user and countdown may be null but the user list may not.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ProgressData(
    val userCount: Int,
    val user: GameUser?,
    val users: List<GameUser>,
    val winnerCount: Int,
    val countdown: Int?
)
