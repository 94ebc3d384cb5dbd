/*
 * Holds a ProfileRepository for VOD code without adding any behaviour.
 */
package domain.profile.shorts

import app.profile.repository.ProfileRepository

internal class ProfileVodRepositoryWrapper(
    val repository: ProfileRepository,
)
