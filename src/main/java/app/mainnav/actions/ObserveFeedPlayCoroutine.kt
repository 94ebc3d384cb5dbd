package app.mainnav.actions

import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import android.os.Bundle
import android.os.Parcelable
import co.dalleno.common.grip.logger.model.PageLogReferrer
import app.convert.orZero
import app.navigation2.FeedContentPlayModel
import java.io.Serializable
import show.grip.presentation.contentplay.feed.fragment.FeedContentPlayNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment

class ObserveFeedPlayCoroutine(val value: FeedContentPlayModel, val fragment: MainNavFragment) {
    fun observe() {
        val content = value.content
        // A feed without a category tag goes in with tag 0.
        val categoryTagSeq = value.categoryTagSeq.orZero()
        // Carries the feed id, category, start time, tab and product along with the content. The
        // referrer is fixed to "following".
        val param = FeedContentPlayNavDestFragment.Param(
            content,
            value.feedId,
            categoryTagSeq,
            value.feedEntryTypeDomain,
            PageLogReferrer.Page("following", null),
            value.startTime,
            value.tabType,
            value.productId
        )
        // Param을 Parcelable 또는 Serializable로 번들에 담는다
        val bundle = Bundle()
        // Parcelable is tried first, then Serializable. Otherwise this throws
        // UnsupportedOperationException and no play screen opens.
        if (Parcelable::class.java.isAssignableFrom(FeedContentPlayNavDestFragment.Param::class.java)) {
            bundle.putParcelable("param", param)
        } else {
            if (!Serializable::class.java.isAssignableFrom(FeedContentPlayNavDestFragment.Param::class.java)) {
                throw UnsupportedOperationException(
                    FeedContentPlayNavDestFragment.Param::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("param", param as Serializable)
        }
        // FEED selects the feed play screen, and the bundle holds Param under "param".
        fragment.showPlayer(NavArgument(ContentsPlayType.FEED, bundle))
    }
}
