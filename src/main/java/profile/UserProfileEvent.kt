package profile

/** A request to open a user's profile. */
data class UserProfileEvent(val userId: String)
