/*
 * Wraps one ProfileRepository in a read-only holder with no behaviour of its own.
 */
package repository.holder2

import app.profile.repository.ProfileRepository

class BoosterRepositoryHolder(
    val repository: ProfileRepository
)
