package app.mapper

import app.convert.Mapper
import app.model7.Notification2
import show.grip.data.firestore.entity.NotificationFirestoreEntity

class NotificationFirestoreMapper : Mapper<NotificationFirestoreEntity, Notification2> {

    companion object {
        /**
         * Exposed on the companion so callers can convert without holding a mapper instance; map
         * only delegates here.
         */
        fun toNotification(from: NotificationFirestoreEntity): Notification2 =
            Notification2(from.duration, from.msg, from.colorStart, from.colorEnd)
    }

    override fun map(from: NotificationFirestoreEntity): Notification2 = toNotification(from)
}
