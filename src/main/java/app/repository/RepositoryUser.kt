package app.repository

import repositories.Repository

/**
 * Wraps a Repository under a separate type from RepositoryHolder.
 */
class RepositoryUser(val repository: Repository)
