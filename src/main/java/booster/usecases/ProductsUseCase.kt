/*
 * Streams all products from the repository and turns every emitted list into a list of domain
 * products, converting each element through BoosterProductDomain.fromModel.
 */
package booster.usecases

import app.booster.repository.DatabaseApi
import app.convert.createMapper
import app.convert.toListMapper
import app.usecase.ObservableUseCase
import booster.domain.BoosterProductDomain
import io.reactivex.rxjava3.core.Flowable

class ProductsUseCase(
    private val boosterRepository: DatabaseApi,
) : ObservableUseCase<Unit, List<BoosterProductDomain>> {

    override fun execute(param: Unit): Flowable<List<BoosterProductDomain>> {
        // The mapper is rebuilt on each execute call, and the whole list is converted again on
        // every emission.
        return boosterRepository.findAll().map(createMapper(BoosterProductDomain.Companion::fromModel).toListMapper()::map)
    }
}
