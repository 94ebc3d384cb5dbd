/*
 * Holds a ProfileRepository but declares no members that use it.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository

class ProfileUseCaseStub(
    private val repository: ProfileRepository,
)
