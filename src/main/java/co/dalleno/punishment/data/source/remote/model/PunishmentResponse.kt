/*
 * Holds one punishment record decoded by kotlinx.serialization; every field has a default, so
 * missing keys still decode.
 */
package co.dalleno.punishment.data.source.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PunishmentResponse(
    val punishSeq: Long? = null,
    val restriction: Int = 0,
    val title: String = "",
    val description1: String = "",
    val description2: String = ""
)
