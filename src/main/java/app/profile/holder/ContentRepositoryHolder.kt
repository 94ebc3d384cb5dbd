/*
 * Wraps one ProfileRepository in its own type and exposes it as an immutable property.
 */
package app.profile.holder

import app.profile.repository.ProfileRepository

class ContentRepositoryHolder(
    val repository: ProfileRepository
)
