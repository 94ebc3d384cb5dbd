package app.usecase

import app.data.ProfileApi
import io.reactivex.rxjava3.core.Flowable

/**
 * 검색 쿼리 UseCase.
 *
 * ## 파라미터
 * - query: 검색 쿼리
 *
 * ## 생성자 파라미터
 * - searchRepository: 검색 저장소
 */
class SearchQueryUseCase(
    private val searchRepository: ProfileApi,
) : ObservableUseCase<String, Any> {

    /**
     * Each query yields a new repository stream; nothing here debounces or filters empty queries.
     */
    override fun execute(query: String): Flowable<Any> {
        return searchRepository.observeProfile(query)
    }
}
