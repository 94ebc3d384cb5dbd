package app.usecase

import app.data.TermsApi

/**
 * 사용자 사용 케이스
 */
class UserUseCase(val userRepository: TermsApi)
