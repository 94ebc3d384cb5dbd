/*
 * Exposes the setting repository's observeSettingName stream as a parameterless ObservableUseCase
 * and returns the Flowable of strings unchanged.
 */
package app.usecase

import app.data.SettingRepository
import io.reactivex.rxjava3.core.Flowable

class GetIconsUseCase(
    private val iconRepository: SettingRepository
) : ObservableUseCase<Unit, String> {
    override fun execute(param: Unit): Flowable<String> {
        return iconRepository.observeSettingName()
    }
}
