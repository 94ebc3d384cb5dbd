package show.grip.data.database

import androidx.annotation.Keep
import app.model7.TipIconDomain

@Keep
data class TipIconAttribute(val tipSeq: Long, val iconUrl: String) {
    /**
     * Copies tipSeq and iconUrl unchanged into the domain type.
     */
    fun toDomain() = TipIconDomain(tipSeq, iconUrl)
}
