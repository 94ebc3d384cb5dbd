package app.profile

/**
 * The store introduction section of the profile info page.
 */
data class GripperStoreIntroductionData(
    val title: String,
    val id: String,
    val introduction: String
)
