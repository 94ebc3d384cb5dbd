/*
 * Adapts RefreshTokenUseCase.refreshToken into a function value that takes a TokenRequest and
 * returns the call's result as is.
 */
package auth.signin

import app.auth.token3.RefreshTokenUseCase
import tokenrequest.TokenRequest

class BridgeMessageFunction(private val receiver: RefreshTokenUseCase) : (TokenRequest) -> Any? {
    override fun invoke(request: TokenRequest): Any? = receiver.refreshToken(request)
}
