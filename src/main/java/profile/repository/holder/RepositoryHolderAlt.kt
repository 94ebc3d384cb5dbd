package profile.repository.holder

import app.cache2.ProfileRepository

/**
 * Same shape as RepositoryHolder, kept as a separate type.
 */
class RepositoryHolderAlt(val repository: ProfileRepository)
