package app.usecase

import Jy.Completable
import app.data.ProfileApi

class SearchHistoryUseCase(private val searchRepository: ProfileApi) :
    CompletableUseCase<Unit> {
    override fun createSingle(param: Unit): Completable {
        return searchRepository.fetchProfileSettings()
    }
}
