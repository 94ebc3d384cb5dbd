/*
 * One live reservation entry: benefits as an immutable list, a push-subscription flag, and the
 * start time kept as a string.
 */
package app.home2

import kotlinx.collections.immutable.ImmutableList

data class HomeLiveReservationItemModel(
    val reservationId: String,
    val title: String,
    val nickname: String,
    val benefits: ImmutableList<String>,
    val coverUrl: String,
    val isPushSubscription: Boolean,
    val scheduledTime: String, // 방송 시작 시간
)
