package app.notification.usecase

import app.notification2.PayloadProvider

/**
 * Holds a PayloadProvider but exposes no members, so constructing it has no effect beyond keeping
 * the reference.
 */
class EventStore(
    private val repository: PayloadProvider
) {
}
