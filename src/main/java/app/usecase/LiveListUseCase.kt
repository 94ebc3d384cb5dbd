/*
 * Runs UserRepository's observeUserAge as a completable use case; the Unit argument is not used.
 */
package app.usecase

import app.data.UserRepository

class LiveListUseCase(private val liveRepository: UserRepository) : CompletableUseCase<Unit> {

    override operator fun invoke(params: Unit) = execute(params)

    override fun execute(param: Unit) = this.liveRepository.observeUserAge()
}
