/*
 * Turns a stream of paged profile shorts data into paged domain items, keeping the upstream paging
 * and timing as they are. Each call to collect subscribes to the upstream flow again. It hands the
 * upstream a ProfileShortsCollector that wraps the caller's collector. That collector maps every
 * PagingData it receives and passes the result downstream in the same order, and no state is
 * shared between collections.
 */
package shorts.usecase

import androidx.paging.PagingData
import androidx.paging.map
import show.grip.domain.model.ResourceState
import app.shorts.domain.ProfileShortsResultDomain
import app.shorts.history.ProfileShortsResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileShortsFlow(
    private val upstream : Flow<PagingData<ProfileShortsResultData>>
) : Flow<PagingData<ProfileShortsResultDomain>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ProfileShortsResultDomain>>) {
        upstream.collect(ProfileShortsCollector(collector))
    }
    class ProfileShortsCollector(
        private val downstream : FlowCollector<PagingData<ProfileShortsResultDomain>>
    ) : FlowCollector<PagingData<ProfileShortsResultData>>{
        override suspend fun emit(value : PagingData<ProfileShortsResultData>) {
            val response = value
            // The transform is attached per item and runs as pages load, not at the moment this
            // PagingData arrives.
            response.map { i ->
                ProfileShortsResultDomain(
                    shortsId = i.shortsId,
                    userId   = i.userId,
                    userName = i.userName,
                    profileUrl = i.profileUrl,
                    title      = i.title,
                    coverUrl   = i.coverUrl,
                    playbackUrl = i.playbackUrl,
                    viewCount     = i.viewCount,
                    createdAt     = i.createdAt,
                    published     = i.published,
                    punished      = i.punished,
                    pinned        = i.pinned,
                    // resolved from the numeric state code of the data model
                    resourceState = ResourceState.fromCode(i.resourceState.code),
                )
            }.also{
                // Emitting suspends until the downstream collector has finished, so the upstream
                // waits on it.
                downstream.emit(it)
            }
        }
    }

}
