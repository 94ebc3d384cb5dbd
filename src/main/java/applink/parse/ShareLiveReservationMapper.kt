/*
 * Switches on variant. Variant 0 builds a live-reservation QuickPlay destination from a referrer,
 * an Int and a String that were resolved beforehand. Other variants treat the input as a clicked
 * view and launch PlayProgressCoroutine as a block in the story view holder's scope.
 */
package applink.parse

import android.view.View
import app.binding8.ProductVideoBinding
import co.dalleno.common.grip.logger.model.PageLogReferrer
import app.domain.entry.FeedEntryDomain
import kotlinx.coroutines.launch
import app.navigation5.NavDestination
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ShareData
import app.shorts3.PlayProgressCoroutine
import app.list.click.StoryViewHolder

/**
 * Each variant casts source, payload and extra to different types, so a caller must pass the
 * combination that its variant expects.
 */
class ShareLiveReservationMapper(
    private val source: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val variant: Int,
) : (Any?) -> Any? {

    /**
     * variant 0: 라이브 예약 공유로 콘텐츠 플레이어 이동.
     * 그 외: 클릭 시 뷰홀더 스코프에서 코루틴 실행.
     */
    override fun invoke(p1: Any?): Any {
        return when (variant) {
            0 -> {
                (source as PageLogReferrer.AppLink)
                NavDestination.QuickPlay(
                    p1 as ContentKeyWithCover,
                    source,
                    null,
                    payload as Int?,
                    extra as String?,
                    ShareData.ShareType.LIVE_RESERVATION,
                )
            }

            else -> {
                (p1 as View)
                (source as StoryViewHolder).scope.launch(
                    block = PlayProgressCoroutine(
                        payload as ProductVideoBinding,
                        source,
                        extra as FeedEntryDomain.FeedStoryEntryDomain
                    )
                )
                // The launched Job is discarded, so callers can't cancel or await the coroutine
                // through this result.
                Unit
            }
        }
    }
}
