/*
 * Turns the paging stream of stored profile shorts into a paging stream of ProfileShortsResultData
 * for callers. Each PagingData from the upstream is converted with Paging's map, which applies the
 * conversion to items as they load.
 */
package app.shorts.repository

import app.shorts.history.ProfileShortsResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import co.dalleno.shorts.data.source.local.model.MyShortsEntity
import androidx.paging.PagingData
import androidx.paging.map

internal class ShortsFlow(private val upstream: Flow<PagingData<MyShortsEntity>>) :
    Flow<PagingData<ProfileShortsResultData>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ProfileShortsResultData>>) {
        upstream.collect(
            ShortsCollector(collector)
        )
    }

    class ShortsCollector(
        private val downstream: FlowCollector<PagingData<ProfileShortsResultData>>,
    ) :
        FlowCollector<PagingData<MyShortsEntity>> {
        override suspend fun emit(value: PagingData<MyShortsEntity>) {
            // Fields are passed by position, so any new or reordered constructor parameter in
            // ProfileShortsResultData must be matched here in the same order.
            downstream.emit(value.map { entity ->
                ProfileShortsResultData(
                    entity.shortsId,
                    entity.userId,
                    entity.userName,
                    entity.profileUrl,
                    entity.title,
                    entity.coverUrl,
                    entity.playbackUrl,
                    entity.viewCount,
                    entity.createdAt,
                    entity.published,
                    entity.punished,
                    entity.pinned,
                    entity.resourceState,
                )
            })
        }
    }
}
