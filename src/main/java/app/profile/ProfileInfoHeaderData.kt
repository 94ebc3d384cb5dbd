package app.profile

/**
 * One section header of the profile info page: its title and the id that anchors the section.
 */
data class ProfileInfoHeaderData(
    val title: String,
    val id: String
)
