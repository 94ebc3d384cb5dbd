/*
 * Request model carrying profile fields, with location values typed by data-layer models.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep
import co.dalleno.profile.data.model.GeolocationExposeTypeData
import co.dalleno.profile.data.model.LocationData

/**
 * No field has a default, so callers must pass all seven, possibly as null.
 */
@Keep
data class ModifyProfileRequest(
    val userName: String?,
    val userTag: String?,
    val bio: String?,
    val profilePath: String?,
    val themeSeq: Int?,
    val geolocation: LocationData?,
    val geolocationExposeType: GeolocationExposeTypeData?,
)
