/*
 * Supplies shorts keys from a fixed id list. When the list is empty, it hands both keys and
 * loading to the quick shorts use case.
 */
package shorts.usecase

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class IdListShortsPagingUseCase @AssistedInject constructor(
    private val quickShortsPagingUseCase: QuickShortsPagingUseCase,
    @Assisted private val shortsIdList: List<String>,
) : ShortsPagingUseCase() {

    /**
     * Decided once at construction and reused by both overrides.
     */
    private val isEmpty = shortsIdList.isEmpty()

    // Without explicit ids the keys come from the quick shorts use case.
    override fun getShortsKeys(): Flow<List<ShortsKeyDomain>> =
        if (isEmpty) {
            quickShortsPagingUseCase.getShortsKeys()
        } else {
            // Each fixed id gets an empty cover. The flow emits this single list and then
            // completes.
            flowOf(shortsIdList.map { ShortsKeyDomain(it, "") })
        }

    override suspend fun loadInternal() {
        // A fixed list has nothing further to load, so only the delegating case loads.
        if (isEmpty) {
            quickShortsPagingUseCase.load()
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(shortsIdList: List<String>): IdListShortsPagingUseCase
    }
}
