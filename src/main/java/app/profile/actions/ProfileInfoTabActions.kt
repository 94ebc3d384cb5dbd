package app.profile.actions

/**
 * Callbacks of the profile info tab: the introduction's edit button, and a change of the selected
 * section (its index and the profile's id).
 */
data class ProfileInfoTabActions(
    val onEditIntroductionClicked: () -> Unit,
    val onTabChanged: (Int, String) -> Unit,
)
