package app.usecase

import app.data.ProfileApi
import app.model7.SearchHome
import io.reactivex.rxjava3.core.Flowable

/**
 * 검색 초기 상태 UseCase.
 *
 * ## 기능
 * - 파라미터 없이 검색 저장소의 스트림 반환
 */
class SearchInitialUseCase(
    private val searchRepository: ProfileApi,
) : ObservableUseCase<Unit, SearchHome> {
    /**
     * Unit parameter is ignored; the same repository stream is returned on every call.
     */
    override fun execute(param: Unit): Flowable<SearchHome> {
        return searchRepository.observeProfileUpdates()
    }
}
