/*
 * Holds an id, title and guide text, plus detail items and an extra item; those two are nullable
 * and default to null.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class GripperCsResponse(
    val id: String = "",
    val title: String = "",
    val csGuide: String = "",
    val customerServiceDetails: List<GripperCsItemResponse>? = null,
    val etc: GripperCsItemResponse? = null,
)
