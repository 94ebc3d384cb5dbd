package app.usecase

import app.data.ProfileApi
import io.reactivex.rxjava3.core.Flowable

/**
 * 자동완성 검색 UseCase.
 *
 * ## 파라미터
 * - query: 검색 쿼리
 *
 * ## 생성자 파라미터
 * - searchRepository: 검색 저장소
 */
class SearchAutocompleteUseCase(
    private val searchRepository: ProfileApi,
) : ObservableUseCase<String, Any> {
    /**
     * Each query string maps to its own repository stream with no local caching.
     */
    override fun execute(query: String): Flowable<Any> {
        return searchRepository.observeProfileByKey(query)
    }
}
