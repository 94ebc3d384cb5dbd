package shorts.usecase

import Ft.g
import W3.z0_2
import app.shorts.domain.YourShortsResultDomain
import app.shorts.history.YourShortsResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: every collect subscribes to source and maps each wrapped data item into its domain
 * form.
 */
class GetYourShortsList(
    private val source: Flow<z0_2<YourShortsResultData>>
) : Flow<z0_2<YourShortsResultDomain>> {
    override suspend fun collect(collector: FlowCollector<z0_2<YourShortsResultDomain>>) {
        source.collect(YourShortsListCollector(collector))
    }

    private class YourShortsListCollector(
        private val collector: FlowCollector<z0_2<YourShortsResultDomain>>
    ) : FlowCollector<z0_2<YourShortsResultData>> {
        override suspend fun emit(value: z0_2<YourShortsResultData>) {
            // userName becomes name, profileUrl becomes userProfile and coverUrl becomes
            // thumbnailUrl; the other fields keep their names.
            collector.emit(value.g {
                YourShortsResultDomain(
                    shortsId = it.shortsId,
                    viewCount = it.viewCount,
                    title = it.title,
                    name = it.userName,
                    userProfile = it.profileUrl,
                    thumbnailUrl = it.coverUrl,
                    createdAt = it.createdAt,
                    playbackUrl = it.playbackUrl,
                    userId = it.userId,
                )
            })
        }
    }
}
