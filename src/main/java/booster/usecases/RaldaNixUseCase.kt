package booster.usecases

import app.booster.repository.DatabaseApi
import app.convert.createMapper
import app.usecase.LoadMoreUseCase
import booster.domain.RaldaNixDomain
import Jy.b_2
import Jy.h_2

class RaldaNixUseCase(
    private val boosterRepository: DatabaseApi,
) : LoadMoreUseCase<String, RaldaNixDomain>() {

    override fun fetchOnce(contentId: String, isFirst: Boolean): b_2 {
        return boosterRepository.findFiltered(contentId, isFirst)
    }

    override fun observeWithLoading(contentId: String): h_2<List<RaldaNixDomain>> {
        return boosterRepository.observeOne(contentId).map(createMapper(RaldaNixDomain.Companion::of))
    }
}
