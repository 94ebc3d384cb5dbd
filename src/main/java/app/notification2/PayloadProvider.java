/*
 * Exposes notification data as a non-null Flow that callers collect to receive payloads.
 */
package app.notification2;

import kotlinx.coroutines.flow.Flow;

import notification.payload.NotificationData;

import org.jetbrains.annotations.NotNull;

public interface PayloadProvider {
    @NotNull
    Flow<NotificationData> getPayload();
}
