/*
 * Subclasses supply the key flow and a single page load, and load wraps loadInternal so calls made
 * while one is running return at once.
 */
package shorts.usecase

import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicBoolean

abstract class ShortsPagingUseCase {
    abstract fun getShortsKeys() : Flow<List<ShortsKeyDomain>>

    abstract suspend fun loadInternal()

    private val isLoading = AtomicBoolean(false)

    suspend fun load() {
        // 이미 불러오는 중이면 중복 요청은 무시합니다.
        if (isLoading.getAndSet(true)) return
        try {
            loadInternal()
        } finally {
            isLoading.set(false)
        }
    }
}
