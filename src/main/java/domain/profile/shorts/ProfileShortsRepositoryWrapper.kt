/*
 * Holds a ProfileRepository for shorts code without adding any behaviour.
 */
package domain.profile.shorts

import app.profile.repository.ProfileRepository

internal class ProfileShortsRepositoryWrapper(
    val repository: ProfileRepository,
)
