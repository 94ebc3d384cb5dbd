package profile.live

import kotlinx.collections.immutable.PersistentList as ListState

/**
 * 예약(라이브 스케줄) 항목 (프로필 화면 UI 아이템)
 */
data class ProfileLiveScheduleItem(
    val scheduleSeq: Long,
    val reservationId: String,
    val userId: String,
    val userName: String,
    val profileUrl: String?,
    val title: String,
    val imageUrl: String,
    val text1: String,
    val text2: String,
    val benefits: ListState<String>,
    val featured: Boolean,
    val scheduledAt: Long,
    val livePushEnabled: Boolean,
)
