/*
 * Exposes the repository's observed Int count as a stream, ignoring the Unit parameter.
 */
package app.usecase

import app.data.CountApi

class GetCustomerService(private val customerServiceRepository: CountApi) : ObservableUseCase<Unit, Int> {
    override fun execute(param: Unit) = customerServiceRepository.observeCount()
}
