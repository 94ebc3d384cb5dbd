/*
 * Turns the refresh-token use case into a function value taking a SignInResponse and returning
 * refreshToken's result.
 */
package app.bridge5

import app.auth.token.SignInResponse
import app.auth.token3.RefreshTokenUseCase

class ReceiverInvoker(
        val receiver: RefreshTokenUseCase
) : (SignInResponse) -> Any? {
    override fun invoke(p1: SignInResponse): Any? =
            receiver.refreshToken(p1)
}
