package app.profile

import co.dalleno.profile.data.model.ProfileV2TabTypeData

/**
 * One tab of the profile page: its title and which kind of content it shows.
 */
data class ProfileV2TabData(
    val title: String,
    val type: ProfileV2TabTypeData
)
