/*
 * Handles a section tab selection. It records the tab index in the LiveData for this position and
 * starts fetching that tab's media, keeping the subscription in the view model's disposables. It
 * then logs a "section.tag" click.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.DiscoverEntryMediaCarousel
import app.model7.MediaTabEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 섹션 탭 선택 시 해당 탭의 미디어를 새로고침하고 탭 클릭 로그를 기록한다.
 */
class SectionTagLogHandler(
    private val position: Int,
    private val pageInfo: DiscoverEntryMediaCarousel,
    private val logger: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (Int, Long, MediaTabEntry) -> Unit {

    override fun invoke(index: Int, targetId: Long, tab: MediaTabEntry) {
        // This is set synchronously, before the fetch starts and regardless of its result.
        logger.getOrCreateSectionLive(position).value = index
        val vm = viewModel
        val completable = vm.discoverMediaTabUseCase
            .discoverRepository
            .fetchMediaTab(211, tab.tabSeq, tab.entryId)
        // 오류는 logger.handleError로 넘기고, 완료 시에는 아무 것도 하지 않는다.
        val observer = Ty.i_2(logger::handleError, Ry.a_2.c)
        completable.a(observer)
        // The subscription is registered with the view model's disposables.
        jz.a_2.a(observer, vm.disposables)
        val viewKey = "viewId.${pageInfo.viewId}"
        // For example, targetId 5 and tabSeq 9 give "tag_seq:5,item_tag_seq:9".
        val extra = "tag_seq:$targetId,item_tag_seq:${tab.tabSeq}"
        logger.logClick(
            viewKey,
            "section.tag",
            AnalyticsEvent(refer = extra, ranking = position, tagIndex = index),
        )
    }
}
