/*
 * Ignores its Unit input and returns the Completable from contentCache unchanged.
 */
package app.usecase

import app.data.CacheApi
import io.reactivex.rxjava3.core.Completable

class VideoSettingsUseCase(
    private val videoSettingsRepository: CacheApi
) : CompletableUseCase<Unit> {
    
    override fun execute(param: Unit): Completable {
        return videoSettingsRepository.contentCache()
    }
}
