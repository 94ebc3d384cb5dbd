/*
 * Keeps a ProfileRepository for live-content use; the class declares no methods of its own.
 */
package usecase

import app.profile.repository.ProfileRepository

class ProfileLiveUseCase(
    val repository: ProfileRepository
)
