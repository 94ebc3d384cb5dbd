/*
 * Holds a ProfileRepository as a public Java field and declares no behaviour.
 */
package profile.live3

import app.profile.repository.ProfileRepository

class LiveContentRepositoryUseCaseD(
    @JvmField val repository: ProfileRepository
)
