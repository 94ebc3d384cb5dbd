/*
 * Describes one profile tab by title and type; an unset type falls back to UNKNOWN.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep
import co.dalleno.profile.data.model.ProfileV2TabTypeData

@Keep
class ProfileV2TabResponse(
    val title: String = "",
    val type: ProfileV2TabTypeData = ProfileV2TabTypeData.UNKNOWN,
)
