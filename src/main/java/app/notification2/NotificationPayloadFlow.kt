/*
 * Wraps the shared stream of incoming push messages and passes on only the messages that belong to
 * the app. Each collect puts a filtering collector in front of the caller's collector.
 */
package app.notification2

import com.google.firebase.messaging.RemoteMessage
import com.dordavel.channel.plugin.android.ChannelIO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class NotificationPayloadFlow(
    private val upstream: SharedFlow<RemoteMessage>,
    private val repository: NotificationPayloadRepositoryImpl,
) : Flow<RemoteMessage> {
    override suspend fun collect(collector: FlowCollector<RemoteMessage>) {
        // The upstream is a SharedFlow, so this call keeps suspending for as long as the caller
        // collects.
        upstream.collect(PayloadFilterCollector(collector, repository))
    }

    // Drops Channel.io pushes and AppsFlyer uninstall-tracking messages.
    private class PayloadFilterCollector<T>(
        private val downstream: FlowCollector<T>,
        @Suppress("unused") private val repository: NotificationPayloadRepositoryImpl,
    ) : FlowCollector<RemoteMessage> {
        override suspend fun emit(value: RemoteMessage) {
            val data = value.data
            val isChannelNotification = ChannelIO.isChannelPushNotification(data)
            val isApplsFlyerUninstallTracking = data.containsKey("af-uinstall-tracking")
            // A message goes on only when neither check matches. A data map that contains the
            // uninstall-tracking key is dropped whatever that key's value is.
            if ((isChannelNotification || isApplsFlyerUninstallTracking) == false) {
                // T is inferred as RemoteMessage by the construction in collect.
                downstream.emit(value as T)
            }
        }
    }
}
