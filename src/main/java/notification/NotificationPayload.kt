package notification

import app.notification.usecase.EventStore
import app.notification.usecase.GetNotificationPayloadFlow
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import kotlinx.coroutines.flow.Flow

/**
 * The lateinit field must be injected before getNotificationPayload runs, or it throws.
 */
class NotificationPayload {
    lateinit var getNotificationPayload: EventStore

    /**
     * Each received push, mapped to the domain payload of its kind.
     */
    fun getNotificationPayload(): Flow<NotificationPayloadDomain> =
        GetNotificationPayloadFlow(getNotificationPayload.repository.getPayload(), NotificationPayloadDomain)
}
