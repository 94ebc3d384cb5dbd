/*
 * Carries profile fields that are all nullable, with location nested as a LocationRequestBody.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ModifyProfileRequestBody(
    val userName: String?,
    val userTag: String?,
    val bio: String?,
    val profilePath: String?,
    val themeSeq: Int?,
    val geolocation: LocationRequestBody?,
)
