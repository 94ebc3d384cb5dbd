package model

/**
 * The signed-in user's profile as the edit-profile screen reads it: the fields it shows and
 * compares on submit, and whether the influencer form is shown.
 */
data class MyProfile(
    val nickname: String,
    val userName: String,
    val introduction: String,
    val profileImageUrl: String,
    val isInfluencer: Boolean
)
