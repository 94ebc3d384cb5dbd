/*
 * Returns the Flowable from getSettingValue unchanged; the Unit parameter carries no input and is
 * not read.
 */
package app.usecase

import app.data.SettingRepository
import io.reactivex.rxjava3.core.Flowable

class FetchIconUseCase(
    private val iconRepository: SettingRepository
): ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit): Flowable<Any> {
        return iconRepository.getSettingValue()
    }
}
