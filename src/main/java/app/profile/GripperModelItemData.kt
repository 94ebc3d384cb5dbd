package app.profile

/**
 * One model shown in the host's model section; every measurement may be missing.
 */
data class GripperModelItemData(
    val nickName: String?,
    val imageUrl: String?,
    val bodyShape: String?,
    val height: String?,
    val weight: String?,
    val top: String?,
    val bottom: String?,
    val shoes: String?,
    val style: String?,
    val ring: String?
)
