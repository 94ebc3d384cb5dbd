package app.usecase

import app.data.SettingRepository
import io.reactivex.rxjava3.core.Flowable

class GetIconsUseCase(
    private val iconRepository: SettingRepository
) : ObservableUseCase<Unit, SettingName> {
    override fun execute(param: Unit): Flowable<SettingName> {
        // Emits each time the setting name changes in the repository.
        return iconRepository.observeSettingName()
    }
}
