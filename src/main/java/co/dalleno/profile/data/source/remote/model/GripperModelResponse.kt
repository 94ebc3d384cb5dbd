/*
 * Response model with an id, a title and a list of items, each defaulting to empty.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class GripperModelResponse(
    val id: String = "",
    val title: String = "",
    val list: List<GripperModelItemResponse> = listOf(),
)
