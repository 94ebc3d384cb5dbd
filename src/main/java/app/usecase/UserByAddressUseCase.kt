/*
 * Passes the short address to the terms repository and returns its Completable, so completion and
 * errors come from that call.
 */
package app.usecase

import app.data.TermsApi
import io.reactivex.rxjava3.core.Completable

class UserByAddressUseCase(
    private val userRepository: TermsApi
) : CompletableUseCase<String> {

    override fun execute(shortAddress: String): Completable {
        return userRepository.fetchTermsLink(shortAddress)
    }

}
