package app.usecase

import app.data.MemberRepository

/**
 * Holds only a repository and has no supertype or execute method, so it has nothing callable of
 * its own.
 */
class LoginUseCase4(
    private val loginRepository: MemberRepository
)
