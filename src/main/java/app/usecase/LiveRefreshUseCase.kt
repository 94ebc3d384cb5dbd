package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

class LiveRefreshUseCase(
    private val liveRepository: UserRepository
): ObservableUseCase<Unit> {

    /**
     * The Unit argument is unused; emits whatever the user name stream emits.
     */
    override fun observe(unit: Unit): Flowable<*> {
        return liveRepository.fetchUserName()
    }
}
