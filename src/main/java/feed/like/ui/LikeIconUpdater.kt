package feed.like.ui

import repository.holder3.RepositoryHolder
import repository.holder3.RepositoryAccessor
import repository.holder3.RepositoryWrapper

// 좋아요 아이콘과 효과 색상 업데이트
class LikeIconUpdater {
    lateinit var myLikeIcons: RepositoryAccessor
    lateinit var otherLikeIcons: RepositoryWrapper
    lateinit var likeEffectColor: RepositoryHolder

    // 내 좋아요 아이콘 업데이트 함수
    fun updateMyLikeIcons(urls: List<String>) {
        myLikeIcons.repository.onItemsAdded(urls)
    }

    // 다른 사람 좋아요 아이콘 업데이트 함수
    fun updateOtherLikeIcons(urls: List<String>) {
        otherLikeIcons.repository.onItemsDeleted(urls)
    }

    // 좋아요 효과 색상 업데이트 함수
    fun updateLikeEffectColor(color: String) {
        likeEffectColor.repository.onItemRemoved(color)
    }
}
