package app.usecase

import app.data.UserRepository

class LiveInfoUseCase3(private val liveRepository: UserRepository) :
    ObservableUseCase3<String, String> {
    override fun observe(liveId: String): Flowable<String> {
        return liveRepository.fetchUserIcon(liveId)

    }
}
