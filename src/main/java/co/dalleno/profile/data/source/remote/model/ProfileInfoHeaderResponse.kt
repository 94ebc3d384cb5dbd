/*
 * A titled entry with an id, both defaulting to empty strings.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ProfileInfoHeaderResponse(
    val title: String = "",
    val id: String = ""
)
