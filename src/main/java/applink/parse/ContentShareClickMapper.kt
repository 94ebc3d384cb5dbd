/*
 * Maps its input to an action chosen by variant. Variant 0 takes a resolved content key and
 * returns a QuickPlay destination carrying the link's comment sequence. The other variants take a
 * clicked view and forward a content-click event to a story or shorts view holder's receiver. The
 * untyped constructor slots mean different things in each variant and are cast without checks, so
 * a wrong combination throws ClassCastException when invoke runs.
 */
package applink.parse

import android.net.Uri
import android.view.View
import co.dalleno.common.grip.logger.model.PageLogReferrer
import app.deeplink.BaseQueryParam
import app.domain.entry.FeedEntryDomain
import app.domain.entry.ReservationEntryDomain
import app.domain.entry.ShortsEntryDomain
import app.navigation5.NavDestination
import scheme.SchemeKey.Query.CommentSeqKey
import app.shorts3.ShortsViewHolder
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ShareData
import app.list.click.StoryViewHolder
import app.util.BooleanUtils
/**
 * variant 0: 링크의 commentSeq 값과 함께 콘텐츠 플레이어로 이동.
 * variant 1, 그 외: 스토리/쇼츠 항목의 콘텐츠 클릭을 전달.
 */
class ContentShareClickMapper(
    private val source: Any?,
    private val data: Any?,
    private val extra: Any?,
    private val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        // Any variant other than 0 or 1 takes the shorts branch. There a missing reservation gives
        // an empty reservation id, and the content counts as locked unless the feed reservation's
        // hasContent is true, so null also means locked.
        return when (variant) {
            // If the key is absent, indexOf returns -1 and getOrNull(-1) yields null. For example,
            // keys [a, CommentSeqKey] with values [x, "42"] give 42L. A non-numeric value becomes
            // null through toLongOrNull, but a non-String element fails the cast.
            0 -> {
                // source holds the values, data the matching keys
                val commentSeq = (data as List<*>).indexOf(CommentSeqKey).let { (source as List<*>).getOrNull(it) } as String?
                NavDestination.QuickPlay(
                    p1 as ContentKeyWithCover,
                    PageLogReferrer.AppLink((extra as Uri).toString()),
                    (commentSeq)?.toLongOrNull(),
                    sharedFrom = BaseQueryParam.SharedFromParam.getIntValue(extra),
                    shareType = ShareData.ShareType.CONTENT,
                    referrerUniqueId = BaseQueryParam.ReferrerUniqueIdParam.resolve(extra),
                )
            }

            // The cast of p1 only checks that it is a View. The lock flag is the inverse of the
            // reservation's hasContent, and shortsId is always null on this story path.
            1 -> {
                (p1 as View)
                (source as StoryViewHolder).viewEventReceiver.onContentClick(
                    reservationId = (data as ReservationEntryDomain).reservationId,
                    viewId = (extra as FeedEntryDomain.FeedStoryEntryDomain).viewId,
                    isContentLocked = data.hasContent.not(),
                    contentId = data.contentId,
                    shortsId = null,
                    storyId = (extra).feed.storyId,
                    absoluteAdapterPosition = (source).absoluteAdapterPosition,
                )
            }

            else -> {
                (p1 as View)
                (source as ShortsViewHolder).viewEventReceiver.onContentClick(
                    reservationId = (data as ShortsEntryDomain).reservation?.reservationId ?: "",
                    viewId = (extra as FeedEntryDomain.FeedShortsEntryDomain).viewId,
                    isContentLocked = BooleanUtils.isTrue((extra).feed.reservation?.hasContent)
                        .not(),
                    contentId = (extra).feed.reservation?.contentId,
                    shortsId = (extra).feed.shortsId,
                    storyId = null,
                    absoluteAdapterPosition = (source).absoluteAdapterPosition,
                )
            }
        }
    }
}
