/*
 * Read-only holder around a single ProfileRepository, adding no logic of its own.
 */
package repository.holder2

import app.profile.repository.ProfileRepository

class ContentRepositoryHolder(
    val repository: ProfileRepository
)
