/*
 * Holds a single ProfileRepository under a distinct primary holder type.
 */
package app.profile.repository2

import app.profile.repository.ProfileRepository

class PrimaryRepositoryHolder(
    val repository: ProfileRepository
)
