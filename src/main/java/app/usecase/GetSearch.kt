/*
 * Observes profile settings from the repository; the Unit parameter is ignored.
 */
package app.usecase

import app.data.ProfileApi

class GetSearch(private val searchRepository: ProfileApi) : ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit) = searchRepository.observeProfileSettings()
}
