package app.usecase

import io.reactivex.rxjava3.core.Flowable

import app.data.UserRepository

class LiveInfoUseCase3(private val liveRepository: UserRepository) :
    ObservableUseCase<String, String> {
    override fun execute(liveId: String): Flowable<String> {
        return liveRepository.fetchUserIcon(liveId)

    }
}
