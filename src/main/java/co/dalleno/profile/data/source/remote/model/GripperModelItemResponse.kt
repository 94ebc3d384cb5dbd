/*
 * Holds ten nullable text fields describing one model, from nickname and image URL through sizes
 * and style; each defaults to null when not supplied.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class GripperModelItemResponse(
    val nickName: String? = null,
    val imageUrl: String? = null,
    val height: String? = null,
    val weight: String? = null,
    val top: String? = null,
    val bottom: String? = null,
    val shoes: String? = null,
    val ring: String? = null,
    val bodyShape: String? = null,
    val style: String? = null,
)
