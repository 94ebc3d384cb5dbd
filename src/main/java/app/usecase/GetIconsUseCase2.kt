/*
 * An observable use case that ignores its Unit parameter and returns
 * SettingRepository.fetchSettingValue's stream, typed as Any.
 */
package app.usecase

import app.data.SettingRepository
import io.reactivex.rxjava3.core.Flowable

class GetIconsUseCase2(private val iconRepository: SettingRepository) :
    ObservableUseCase<Unit, Any> {

    override fun execute(param: Unit): Flowable<Any> = iconRepository.fetchSettingValue()
}
