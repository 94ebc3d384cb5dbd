/*
 * Stores one fetched more-list response for a content id through the repository's
 * scheduleEntryDataStore.
 */
package app.feed3

import kotlin.jvm.functions.Function1
import show.grip.data.api.responses.MoreListResponse

internal class MoreListResponseHandler3(
    private val listRepository: ScheduleRepositoryImpl,
    private val contentId: Long,
    private val pageIndex: Long?,
) : Function1<MoreListResponse, Unit> {
    override fun invoke(response: MoreListResponse) {
        // The last flag is true only when pageIndex is exactly 0; a null index counts as false.
        listRepository.scheduleEntryDataStore.saveMoreList(contentId, response, pageIndex == 0L)
    }
}
