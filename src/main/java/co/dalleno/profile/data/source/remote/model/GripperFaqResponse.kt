/*
 * Holds an id and title with question-answer items, defaulting to an empty list.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class GripperFaqResponse(
    val id: String = "",
    val title: String = "",
    val list: List<GripperFaqItemResponse> = emptyList()
)
