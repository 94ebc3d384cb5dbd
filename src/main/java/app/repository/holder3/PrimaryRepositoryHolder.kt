/*
 * Wraps a ProfileRepository in a distinct holder type.
 */
package app.repository.holder3

import app.profile.repository.ProfileRepository

class PrimaryRepositoryHolder(
    val repository: ProfileRepository
)
