/*
 * Lets a RefreshTokenUseCase be used as a SignInResponse mapper by forwarding each response to
 * refreshToken and returning its result.
 */
package app.reference

import app.auth.token3.RefreshTokenUseCase
import app.auth.token.SignInResponse

// 메서드 참조 치환
class ResultMapperRef(private val receiver: RefreshTokenUseCase) : (SignInResponse) -> Any? {
    override fun invoke(p1: SignInResponse): Any? {
        return receiver.refreshToken(p1)
    }
}
