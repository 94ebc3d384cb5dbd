/*
 * Deserializable page of profile live items, plus paging fields named more and cursor.
 */
package co.dalleno.profile.data.source.remote.model.live

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keys absent from the payload decode to false, 0 and an empty list.
 */
@Keep
@Serializable
data class ProfileLiveResponse(
    val more: Boolean = false,
    val cursor: Long = 0,
    val list: List<ProfileLiveItemResponse> = emptyList(),
)
