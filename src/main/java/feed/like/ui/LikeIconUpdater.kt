package feed.like.ui

import repository.holder3.RepositoryHolder
import repository.holder3.RepositoryHolderB
import repository.holder3.RepositoryHolderC

// 좋아요 아이콘과 효과 색상 업데이트
class LikeIconUpdater {
    lateinit var updateMyLikeIcons: RepositoryHolderB
    lateinit var updateOtherLikeIcons: RepositoryHolderC
    lateinit var updateLikeEffectColor: RepositoryHolder

    // 내 좋아요 아이콘 업데이트 함수
    fun setMyLikeIcons(urls: List<String>) {
        updateMyLikeIcons.repository.putMyLikeIcons(urls)
    }

    // 다른 사람 좋아요 아이콘 업데이트 함수
    fun setOtherLikeIcons(urls: List<String>) {
        updateOtherLikeIcons.repository.putOtherLikeIcons(urls)
    }

    // 좋아요 효과 색상 업데이트 함수
    fun setLikeEffectColor(color: String) {
        updateLikeEffectColor.repository.putLikeEffectColor(color)
    }
}
