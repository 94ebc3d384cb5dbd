package app.torsazo.model

/**
 * Signed-in user of a launch result as the server sends it: type and gender are still codes.
 */
internal data class AuthUser(
    val id: String,
    val tag: String?,
    val name: String,
    val type: Int,
    val profileUrl: String?,
    val isActivated: Boolean,
    val birthYear: Int?,
    val gender: String,
    val isSmsAuthorized: Boolean,
    val apiLevel: Int?,
)
