/*
 * Wraps a RefreshTokenUseCase as a function, so each SignInResponse passed in is handed to
 * refreshToken and its result returned.
 */
package app.binding4

import app.auth.token3.RefreshTokenUseCase
import app.auth.token.SignInResponse
// 메서드 참조 치환
class DelegatingMapperRef(private val receiver: RefreshTokenUseCase) : (SignInResponse) -> Any? {
    override fun invoke(p1: SignInResponse): Any? {
        return receiver.refreshToken(p1)
    }
}
