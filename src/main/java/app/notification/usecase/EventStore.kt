package app.notification.usecase

import app.notification2.PayloadProvider

/**
 * Only exposes the PayloadProvider it is given; it adds no behaviour.
 */
class EventStore(
    val repository: PayloadProvider
) {
}
