package repository2

import app.cache2.ProfileRepository

/**
 * Only wraps the profile repository passed in.
 */
class RepositoryOwner(val repository: ProfileRepository)
