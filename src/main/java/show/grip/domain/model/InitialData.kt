/*
 * Nullable setup values, including a game name; any field may be missing.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class InitialData(
    val title: String?,
    val price: Long?,
    val numberOfWinners: Int?,
    val question: String?,
    val answer: String?,
    val unit: Long?,
    val gameName: String?
)
