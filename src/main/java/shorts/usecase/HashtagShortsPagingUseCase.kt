/*
 * Serves as a ShortsPagingUseCase for one hashtag, which is fixed at creation through the assisted
 * factory while the repository comes from injection. Reading keys observes the repository's stored
 * list for that hashtag and turns each emitted list into domain keys holding only id and cover
 * URL.
 */
package shorts.usecase

import app.shorts.history.ShortsKeyData
import app.shorts.repository.HashtagShortsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HashtagShortsPagingUseCase @AssistedInject constructor(
    private val shortsRepository: HashtagShortsRepository,
    @Assisted private val hashtag: String
) : ShortsPagingUseCase() {

    @AssistedFactory
    interface HashtagShortsFactory {
        /**
         * Dagger generates this factory; the argument becomes the fixed hashtag used by both
         * getShortsKeys and loadInternal.
         */
        fun create(hashtag: String): HashtagShortsPagingUseCase
    }

    override fun getShortsKeys(): Flow<List<ShortsKeyDomain>> =
        HashtagShortsKeysFlow(shortsRepository.hashtagShortsFlowFromDao(hashtag))

    /**
     * Refreshes the repository for this hashtag; new keys reach collectors through getShortsKeys() and not
     * through a return value.
     */
    override suspend fun loadInternal() {
        shortsRepository.loadHashtagShortsList(hashtag)
    }

    class HashtagShortsKeysFlow(
        private val upstream: Flow<List<ShortsKeyData>>
    ) : Flow<List<ShortsKeyDomain>> {
        override suspend fun collect(collector: FlowCollector<List<ShortsKeyDomain>>) {
            upstream.collect(HashtagShortsKeysCollector(collector))
        }

        class HashtagShortsKeysCollector(
            private val collector: FlowCollector<List<ShortsKeyDomain>>
        ) : FlowCollector<List<ShortsKeyData>> {
            override suspend fun emit(value: List<ShortsKeyData>) {
                // Each emitted list is converted whole and in order, and an empty list is emitted
                // as an empty list.
                collector.emit(value.map {
                    ShortsKeyDomain(
                        shortsId = it.shortsId,
                        coverUrl = it.coverUrl
                    )
                })
            }
        }
    }
}
