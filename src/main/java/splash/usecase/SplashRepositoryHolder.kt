package splash.usecase

import app.splash.repository.SplashRepository

/**
 * Holds the repository that SplashUpdater writes the splash list to.
 */
class SplashRepositoryHolder(
    val repository: SplashRepository,
)
