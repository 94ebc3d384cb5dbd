package booster.usecases

import app.booster.repository.DatabaseApi
import app.usecase.ObservableUseCase
import Jy.h_2

class AllBoostersUseCase(
    private val boosterRepository: DatabaseApi,
) : ObservableUseCase<Unit, List<String>> {

    public override fun observe(param: Unit): h_2<List<String>> {
        return boosterRepository.observeIds()
    }
}
