/*
 * Holds a remote cover template; each field has a default, so any left out becomes empty or zero.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class CoverTemplateResponse(
    val coverPath: String = "",
    val coverSeq: Int = 0,
    val createdAt: Long = 0L,
    val modifiedAt: Long = 0L,
    val title: String = ""
)
