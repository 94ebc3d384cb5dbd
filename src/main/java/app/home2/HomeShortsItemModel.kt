package app.home2

import show.grip.domain.model.ResourceState as ResourceState2

data class HomeShortsItemModel(
    val shortsId: String,
    val coverUrl: String,
    val videoUrl: String,
    val viewCount: Long,
    val isPunished: Boolean, // 게시 중지 여부
    val isPublished: Boolean, // 숏폼 공개 여부
    val resourceState: ResourceState2, // 리소스 수급 상태
)
