/*
 * Fetches the terms version from the repository, ignoring the Unit parameter.
 */
package app.usecase

import app.data.TermsApi

class GetUsers(
    private val usersRepository: TermsApi
) : ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit) =
        usersRepository.fetchTermsVersion()
}
