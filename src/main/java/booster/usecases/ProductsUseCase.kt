package booster.usecases

import app.booster.repository.DatabaseApi
import app.convert.createMapper
import app.usecase.ObservableUseCase
import booster.domain.BoosterProductDomain
import Jy.h_2

class ProductsUseCase(
    private val boosterRepository: DatabaseApi,
) : ObservableUseCase<Unit, List<BoosterProductDomain>> {

    override fun observe(param: Unit): h_2<List<BoosterProductDomain>> {
        return boosterRepository.findAll().map(createMapper(BoosterProductDomain.Companion::of))
    }
}
