package app.usecase

import app.data.CountApi

class GetCustomerService(private val customerServiceRepository: CountApi) : ObservableUseCase<Unit> {
    /**
     * Takes no input and emits whatever the count stream emits.
     */
    override fun flowable(param: Unit) = customerServiceRepository.observeCount()
}
