/*
 * Serves as a ShortsPagingUseCase for one profile, identified by a profile id and a user id that
 * are fixed at creation through the assisted factory. getShortsKeys observes the repository's
 * stored shorts for that pair and turns each emitted list into domain keys holding only id and
 * cover URL, while loadInternal asks the repository to load a page for the same pair.
 */
package shorts.usecase

import app.shorts.history.ShortsKeyData
import app.shorts.repository.ProfileShortsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileShortsPagingUseCase @AssistedInject constructor(
    private val profileShortsRepository: ProfileShortsRepository,
    @Assisted private val profileId: Long,
    @Assisted private val userId: String
): ShortsPagingUseCase() {

    @AssistedFactory
    interface ProfileShortsFactory {
        /**
         * The two assisted parameters have distinct types, Long and String, so Dagger can match
         * them to the constructor without extra identifiers.
         */
        fun create(profileId: Long, userId: String): ProfileShortsPagingUseCase
    }

    override fun getShortsKeys(): Flow<List<ShortsKeyDomain>> {
        // Unlike the load call below, profileShortsFlow takes profileId first.
        return ProfileShortsKeysFlow(profileShortsRepository.profileShortsFlow(
            profileId,
            userId))
    }

    /**
     * loadProfileShortsPage takes userId first and profileId second, the opposite order to the factory, so keep
     * the arguments in this order.
     */
    override suspend fun loadInternal() {
        profileShortsRepository.loadProfileShortsPage(userId, profileId)
    }

    class ProfileShortsKeysFlow(
        private val upstream: Flow<List<ShortsKeyData>>
    ) : Flow<List<ShortsKeyDomain>> {
        override suspend fun collect(collector: FlowCollector<List<ShortsKeyDomain>>) {
            upstream.collect(ProfileShortsKeysCollector(collector))
        }


        class ProfileShortsKeysCollector(
            private val collector: FlowCollector<List<ShortsKeyDomain>>
        ) : FlowCollector<List<ShortsKeyData>> {
            override suspend fun emit(value: List<ShortsKeyData>) {
                // Each list is converted in order, and an empty list is emitted as an empty list.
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
