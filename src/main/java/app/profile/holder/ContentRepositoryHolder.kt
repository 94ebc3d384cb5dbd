package app.profile.holder

import app.cache2.ProfileRepository

/**
 * Wraps a ProfileRepository under a separate type from ProfileRepositoryHolder.
 */
class ContentRepositoryHolder(
    val repository: ProfileRepository
)
