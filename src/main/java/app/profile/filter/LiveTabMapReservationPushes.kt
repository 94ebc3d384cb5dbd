/*
 * Maps one live tab item at a time, as the schedule counterpart of LiveTabMapPrivateItems. Only
 * schedules have their push flag rewritten from reservationIds, and every other field is carried
 * over.
 */
package app.profile.filter

import profile.live.LiveTabItem
import profile.live.ProfileLiveScheduleItem

/**
 * 예약한 아이템에만 푸시 예약 표시를 한다.
 */
class LiveTabMapReservationPushes(
    private val reservationIds: List<String>
) {
    /**
     * Rebuilds schedule items with livePushEnabled recomputed; content items are returned
     * unchanged.
     */
    operator fun invoke(item: LiveTabItem): LiveTabItem {
        return when (item) {
            is LiveTabItem.LiveTabContent -> {
                item
            }

            is LiveTabItem.LiveTabSchedule -> {
                LiveTabItem.LiveTabSchedule(
                    code = item.code,
                    viewId = item.viewId,
                    schedule = item.schedule.run {
                        // reservationIds is a List, so each check scans it. With ["r1"], schedule
                        // "r1" gets the flag and "r2" loses it, even if it had it before.
                        val reservation = when (this.reservationId) {
                            in reservationIds -> true
                            else -> false
                        }
                        // A field added to ProfileLiveScheduleItem must be passed here too, or the
                        // rebuilt schedule won't carry its value.
                        ProfileLiveScheduleItem(
                            scheduleSeq = scheduleSeq,
                            reservationId = reservationId,
                            userId = userId,
                            userName = userName,
                            profileUrl = profileUrl,
                            title = title,
                            imageUrl = imageUrl,
                            text1 = text1,
                            text2 = text2,
                            benefits = benefits,
                            featured = featured,
                            scheduledAt = scheduledAt,
                            livePushEnabled = reservation
                        )
                    }
                )
            }
        }
    }
}
