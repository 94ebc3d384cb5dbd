package auth

/**
 * Held by SignInUseCase, which calls no member of it.
 */
interface SignInHelper
