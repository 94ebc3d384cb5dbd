/*
 * Carries a single ProfileRepository as a read-only property and nothing else.
 */
package repository.holder2

import app.profile.repository.ProfileRepository

class ProfileRepositoryHolder(
    val repository: ProfileRepository
)
