package app.notification2;

import org.jetbrains.annotations.NotNull;

public interface PayloadProvider {
    /**
     * Never null.
     */
    @NotNull
    NotificationPayloadMappedFlow getPayload();
}
