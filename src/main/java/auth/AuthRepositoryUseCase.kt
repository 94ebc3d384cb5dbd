package auth

import sns.auth.SnsAuthRepository

/**
 * Holds the SNS repository for the Google sign-out; adds no behaviour.
 */
class AuthRepositoryUseCase(
    val repository: SnsAuthRepository,
)
