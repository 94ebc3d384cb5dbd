/*
 * Ignores its Unit argument and streams the Boolean emitted by sessionCache in CacheApi.
 */
package app.usecase

import app.data.CacheApi
import io.reactivex.rxjava3.core.Flowable

class VideoSettings(
    private val videoSettingsRepository: CacheApi
) : ObservableUseCase<Unit, Boolean> {
    override fun execute(param: Unit): Flowable<Boolean> =
        videoSettingsRepository.sessionCache()
}
