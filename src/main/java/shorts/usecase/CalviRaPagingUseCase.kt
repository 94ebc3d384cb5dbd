/*
 * Pages the shorts of one owner, picking the signed-in user's own repository calls or the calls
 * for another owner by comparing the owner id with the current user. Both getShortsKeys and
 * loadInternal run this check, so keys and loading take the same branch while the signed-in user
 * stays the same.
 */
package shorts.usecase

import app.shorts.history.ShortsKeyData
import app.shorts.repository.CalviRaRepository
import app.user3.MyUserManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class CalviRaPagingUseCase @AssistedInject constructor(
    private val calviRaRepository: CalviRaRepository,
    private val myUserRepository: MyUserManager,
    @Assisted private val shortsOwnerId: String,
) : ShortsPagingUseCase() {

    /**
     * Reads only the first current-user emission. A null user never matches, so the owner is then
     * treated as someone else.
     */
    private suspend fun isMyShorts(): Boolean =
        shortsOwnerId == myUserRepository.getMyUser().first()?.userId

    override fun getShortsKeys(): Flow<List<ShortsKeyDomain>> {
        val flowFactory: suspend (Boolean) -> Flow<List<ShortsKeyData>> = { isMyShorts ->
            (if (isMyShorts) {
                calviRaRepository.getMyShortsFlow()
            } else {
                calviRaRepository.getYourShortsFlow(shortsOwnerId)
            })
        }
        // The check is suspend, so it runs lazily on each collection. flatMapLatest then switches
        // to the repository flow chosen for that result.
        val localShortsKeysFlow = flow { emit(isMyShorts()) }
            .flatMapLatest(flowFactory)
        // The wrapper maps each emitted list of repository keys to domain keys.
        return ShortsKeysFlow(localShortsKeysFlow)
    }

    /**
     * The next page is appended: to the signed-in user's own list, or to the owner's list for
     * others.
     */
    override suspend fun loadInternal() {
        if (isMyShorts()) {
            calviRaRepository.loadMyShorts(shortsOwnerId)
        } else {
            calviRaRepository.loadYourShorts(shortsOwnerId)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(shortsOwnerId: String): CalviRaPagingUseCase
    }

    // Converts every emitted list of repository keys into domain keys.
    internal class ShortsKeysFlow(
        private val upstream: Flow<List<ShortsKeyData>>,
    ) : Flow<List<ShortsKeyDomain>> {
        override suspend fun collect(collector: FlowCollector<List<ShortsKeyDomain>>) {
            upstream.collect(ShortsKeysCollector(collector))
        }

        private class ShortsKeysCollector(
            private val collector: FlowCollector<List<ShortsKeyDomain>>,
        ) : FlowCollector<List<ShortsKeyData>> {
            /**
             * Each key keeps its id and cover, in the same order and count.
             */
            override suspend fun emit(value: List<ShortsKeyData>) {
                collector.emit(
                    value.map { ShortsKeyDomain(it.shortsId, it.coverUrl) }
                )
            }
        }
    }
}
