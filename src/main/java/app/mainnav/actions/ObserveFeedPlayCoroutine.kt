package app.mainnav.actions

import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import android.os.Bundle
import android.os.Parcelable
import co.dalleno.common.grip.logger.model.PageLogReferrer
import convert.toMillis
import feed.FeedPlayModel
import java.io.Serializable
import show.grip.presentation.contentplay.feed.fragment.FeedContentPlayNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment

class ObserveFeedPlayCoroutine(val value: FeedPlayModel, val fragment: MainNavFragment) {
    fun observe() {
        val content = value.content
        // The playback position is converted to milliseconds before it goes into Param.
        val playbackPosition = toMillis(value.playbackPosition)
        // Carries the feed index and section key and title along with the content. The referrer is
        // fixed to "following".
        val param = FeedContentPlayNavDestFragment.Param(
            content,
            value.productId,
            playbackPosition,
            value.feedType,
            PageLogReferrer.Page("following", null),
            value.index,
            value.sectionKey,
            value.sectionTitle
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
        fragment.openContentPlay(NavArgument(ContentsPlayType.FEED, bundle))
    }
}
