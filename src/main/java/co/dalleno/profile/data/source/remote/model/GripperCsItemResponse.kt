/*
 * Pairs a title with a description, both defaulting to empty strings.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class GripperCsItemResponse(
    val title: String = "",
    val desc: String = ""
)
