package app.model4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.dpToPx
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.ui.binding.ContentStateBinding
import profile.adapter.ProfileImageAdapter

/**
 * 피드 리뷰 아이템 인플레이션 처리
 */
object ReviewFeedInflater {
    fun inflateReviewFeed(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ContentStateBinding {
        val binding = ContentStateBinding.inflate(inflater, parent, false)
        binding.includedLayout.tagList.adapter = ProfileImageAdapter()

        // 리뷰 목록 간격 설정
        binding.includedLayout.tagList.addItemDecoration(
            SpacingItemDecoration<LinearLayoutManager>(
                GridSpaceLookup().apply {
                    putSpaceInfo(
                        -101,
                        -101,
                        SpacingItemDecoration.SpaceInfo((-8f).dpToPx()),
                    )
                    putSpaceInfo(
                        -1,
                        -101,
                        SpacingItemDecoration.defaultSpaceInfo,
                    )
                    putSpaceInfo(
                        -101,
                        -1,
                        SpacingItemDecoration.defaultSpaceInfo,
                    )
                },
                false,
            ),
        )

        return binding
    }

    /**
     * Header of a review row (card_item_review_view): [getTitle] and [getSubtitle] fill its two texts,
     * [getFooter] is the avatar url, [isCollapsed] shows the more button; the row click runs
     * [getRetryEvents] (the user), the more button [getFeedUpdates]; [getDisplayMode] is the review body.
     */
    interface FeedItemActions {
        fun getTitle(): String
        fun getSubtitle(): String
        fun getFooter(): String
        fun isCollapsed(): Boolean
        fun getFeedUpdates(): () -> Unit
        fun getRetryEvents(): () -> Unit
        fun getDisplayMode(): ContentEditModel
    }
}
