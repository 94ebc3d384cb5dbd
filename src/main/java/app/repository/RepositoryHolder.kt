package app.repository

import repositories.Repository

/**
 * Wraps a Repository so it can be passed or injected as a distinct type.
 */
class RepositoryHolder(val repository: Repository)
