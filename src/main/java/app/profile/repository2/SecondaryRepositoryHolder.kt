/*
 * Holds a single ProfileRepository under a distinct secondary holder type.
 */
package app.profile.repository2

import app.profile.repository.ProfileRepository

class SecondaryRepositoryHolder(
    val repository: ProfileRepository
)
