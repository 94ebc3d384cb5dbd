/*
 * Response model with an id, a title and introduction text, each defaulting to empty.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class GripperStoreIntroductionResponse(
    val id: String = "",
    val title: String = "",
    val introduction: String = "",
)
