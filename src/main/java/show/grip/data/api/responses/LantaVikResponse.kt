/*
 * Holds a logo record with its image URL and start and end times, fills in defaults for absent
 * fields, and converts it to a database entity.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.data.database.entities.LantaVikEntity

@Keep
data class LantaVikResponse @JvmOverloads constructor(
    val logoSeq: Int = 0,
    val imageUrl: String = "",
    val startAt: Long = 0,
    val endAt: Long = 0
) {
    /**
     * Copies all four fields unchanged, without checking that startAt comes before endAt.
     */
    fun toEntity() = LantaVikEntity(
        logoSeq = logoSeq,
        imageUrl = imageUrl,
        startAt = startAt,
        endAt = endAt
    )
}
