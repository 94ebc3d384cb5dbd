package app.usecase

import app.data.ContentMetaApi
import io.reactivex.rxjava3.core.Completable

/**
 * 사용자 차단 UseCase.
 *
 * ## 파라미터
 * - userId: 차단할 사용자 ID
 *
 * ## 반환
 * - Completable
 */
class UserBlockUseCase(
    private val blockRepository: ContentMetaApi,
) : CompletableUseCase<String> {
    /**
     * Passes the user ID straight through; the returned Completable is whatever the repository
     * call yields, with no extra handling.
     */
    override fun execute(userId: String): Completable {
        return blockRepository.fetchContentMeta(userId)
    }
}
