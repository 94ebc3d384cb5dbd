/*
 * Copies a Firestore notification's duration, message and start and end colors into the app
 * Notification. The companion function allows use without an instance, and map delegates to it.
 */
package app.mapper

import app.convert.Mapper
import app.model7.Notification
import show.grip.data.firestore.entity.NotificationFirestoreEntity

class NotificationFirestoreMapper : Mapper<NotificationFirestoreEntity, Notification> {

    companion object {
        fun toNotification(from: NotificationFirestoreEntity): Notification =
            Notification(from.duration, from.msg, from.colorStart, from.colorEnd)
    }

    override fun map(from: NotificationFirestoreEntity): Notification = toNotification(from)
}
