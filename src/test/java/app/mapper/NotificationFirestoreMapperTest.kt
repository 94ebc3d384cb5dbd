/*
 * Checks that NotificationFirestoreMapper copies a Firestore notification entity's duration,
 * message and start and end colours into the notification, through both its instance map and its
 * companion toNotification. It also checks that an entity given only a message gets fixed default
 * start and end colour strings.
 */
package app.mapper

import org.junit.Assert.assertEquals
import org.junit.Test
import show.grip.data.firestore.entity.NotificationFirestoreEntity

class NotificationFirestoreMapperTest {

    @Test
    fun notificationTakesDurationMessageAndGradientColours() {
        val entity = NotificationFirestoreEntity(duration = 3000L, msg = "Sale starts", colorStart = "#111111", colorEnd = "#222222")
        val notification = NotificationFirestoreMapper().map(entity)
        assertEquals(3000L, notification.duration)
        assertEquals("Sale starts", notification.msg)
        assertEquals("#111111", notification.colorStart)
        assertEquals("#222222", notification.colorEnd)
    }

    @Test
    fun aDocumentWithoutColoursGetsTheDefaultBlueToPurple() {
        val notification = NotificationFirestoreMapper.toNotification(NotificationFirestoreEntity(msg = "hi"))
        assertEquals("#4E74E9", notification.colorStart)
        assertEquals("#7634CE", notification.colorEnd)
    }
}
