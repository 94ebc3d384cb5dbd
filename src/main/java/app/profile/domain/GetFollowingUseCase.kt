package app.profile.domain

import app.cache2.ProfileRepository

/**
 * Holds only the repository; it declares no operations of its own.
 */
class GetFollowingUseCase(val repository: ProfileRepository)
