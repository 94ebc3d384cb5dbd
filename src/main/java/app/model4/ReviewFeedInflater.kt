package app.model4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common2.dpToPx
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.ui.binding.ContentStateBinding
import profile.adapter.ProfileImageAdapter
import event.Consumer2

/**
 * 피드 리뷰 아이템 인플레이션 처리
 */
object ReviewFeedInflater {
    fun inflateReviewFeed(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ContentStateBinding {
        val binding = ContentStateBinding.inflate(inflater, parent, false)
        binding.reviewFeedViewBinding.tagList.adapter = ProfileImageAdapter()

        // 리뷰 목록 간격 설정
        binding.reviewFeedViewBinding.tagList.addItemDecoration(
            SpacingItemDecoration(
                GridSpaceLookup().apply {
                    putSpaceInfo(
                        -101,
                        -101,
                        SpacingItemDecoration.SpaceInfo(
                            (-8).dpToPx(),
                            0,
                            6,
                            0,
                        ),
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

    interface FeedItemActions {
        val title: String
        val subtitle: String
        val footer: String
        val isCollapsed: Boolean
        val feedUpdates: Consumer2<Unit>
        val retryEvents: Consumer2<Unit>
        val displayMode: HistoryStore
    }
}
