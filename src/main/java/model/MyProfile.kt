package model

/**
 * The signed-in user's profile as the edit-profile screen shows and edits it.
 */
data class MyProfile(
    val nickname: String,
    val userName: String,
    val introduction: String,
    val profileImageUrl: String,
    val isInfluencer: Boolean,
)
