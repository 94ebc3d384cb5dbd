package mapper

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.profile.filter.LiveTabMapPrivateItems
import app.profile.filter.LiveTabMapReservationPushes
import profile.live.LiveTabItem

/** Drops the rows removed on this screen since the last refresh: contents by id, schedules by reservation id. */
fun PagingData<LiveTabItem>.filterRemovedItems(
    removedContentIds: Set<String>,
    removedReservationIds: Set<String>,
): PagingData<LiveTabItem> = filter { item ->
    when (item) {
        is LiveTabItem.LiveTabContent -> item.content.contentId !in removedContentIds
        is LiveTabItem.LiveTabSchedule -> item.schedule.reservationId !in removedReservationIds
    }
}

/** A content is shown as private while its id is among the private (unpublished) ids. */
fun PagingData<LiveTabItem>.mapPrivateItems(privateItemIds: Set<String>): PagingData<LiveTabItem> {
    val mapItem = LiveTabMapPrivateItems(privateItemIds)
    return map { mapItem(it) }
}

/** A schedule's live push is on while its reservation id is among the subscribed ones. */
fun PagingData<LiveTabItem>.mapReservationPushes(subscribedReservationIds: List<String>): PagingData<LiveTabItem> {
    val mapItem = LiveTabMapReservationPushes(subscribedReservationIds)
    return map { mapItem(it) }
}
