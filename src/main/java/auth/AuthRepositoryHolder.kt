package auth

import sns.auth.SnsAuthRepository

/**
 * Holds the SNS repository for the Google sign-in (its sign-in intent); adds no behaviour.
 */
class AuthRepositoryHolder(
    val repository: SnsAuthRepository,
)
