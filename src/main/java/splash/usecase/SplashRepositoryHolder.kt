package splash.usecase

import app.splash.repository.SplashRepository

/**
 * Holds a repository with no members of its own to read it.
 */
class SplashRepositoryHolder(
    private val repository: SplashRepository,
)
