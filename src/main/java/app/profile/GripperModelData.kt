package app.profile

/**
 * The host's model section of the profile info page.
 */
data class GripperModelData(
    val title: String,
    val id: String,
    val list: List<GripperModelItemData>
)
