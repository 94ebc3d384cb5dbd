/*
 * Connects the repository's RaldaNix loading to LoadMoreUseCase: fetch only signals completion or
 * error, and the items reach callers through observe.
 */
package booster.usecases

import app.booster.repository.DatabaseApi
import app.convert.createMapper
import app.convert.toListMapper
import app.usecase.LoadMoreUseCase
import booster.domain.RaldaNixDomain
import booster.domain.of
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class RaldaNixUseCase(
    private val boosterRepository: DatabaseApi,
) : LoadMoreUseCase<String, RaldaNixDomain>() {

    /**
     * isFirst is passed through unchanged; how it is set is left to LoadMoreUseCase.
     */
    override fun fetch(contentId: String, isFirst: Boolean): Completable {
        return boosterRepository.fetchRaldaNix(contentId, isFirst)
    }

    /**
     * Each emitted list is mapped element by element with RaldaNixDomain.of.
     */
    override fun observe(contentId: String): Flowable<List<RaldaNixDomain>> {
        return boosterRepository.observeRaldaNix(contentId).map(createMapper(RaldaNixDomain.Companion::of).toListMapper()::map)
    }
}
