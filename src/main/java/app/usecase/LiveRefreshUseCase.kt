package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

class LiveRefreshUseCase(
    private val liveRepository: UserRepository
): ObservableUseCase<Unit, Any> {

    /**
     * The Unit argument is unused; emits whatever the user name stream emits.
     */
    override fun execute(unit: Unit): Flowable<Any> {
        return liveRepository.fetchUserName()
    }
}
