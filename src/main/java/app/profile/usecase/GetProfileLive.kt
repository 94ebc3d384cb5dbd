/*
 * Implements Flow directly, turning paged ProfileLiveItem data into paged LiveListItem data.
 * Collecting it collects the source through a wrapping collector.
 */
package app.profile.usecase

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.profile.LiveListItem
import profile.live2.ProfileLiveItem

// 프로필 내 라이브 정보 조회
class GetProfileLive(
    private val source: Flow<PagingData<ProfileLiveItem>>,
) : Flow<PagingData<LiveListItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<LiveListItem>>) {
        source.collect(LiveCollector(collector))
    }

    class LiveCollector(
        private val collector: FlowCollector<PagingData<LiveListItem>>,
    ) : FlowCollector<PagingData<ProfileLiveItem>> {

        override suspend fun emit(value: PagingData<ProfileLiveItem>) {
            // Each emit builds a new ProfileLiveMapper and applies its map to every item of that
            // PagingData.
            collector.emit(
                value.map(ProfileLiveMapper()::map)
            )
        }
    }
}
