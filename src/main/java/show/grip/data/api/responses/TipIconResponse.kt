/*
 * Carries a tip's sequence number and icon URL, and copies both, in that order, into a database
 * attribute.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.data.database.TipIconAttribute

@Keep
data class TipIconResponse(
    val tipSeq: Long = 0L,
    val iconUrl: String = ""
) {
    fun toAttribute() = TipIconAttribute(tipSeq, iconUrl)
}
