/*
 * Each collect subscribes anew to the upstream Preferences through a ShowMyTabDialogCollector,
 * emitting the My tab flag once per snapshot.
 */
package app.notification.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowMyTabDialogFlow(
    val upstream: Flow<Preferences>,
    val store: NotificationDialogDataStore
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowMyTabDialogCollector(collector, store))
    }
}
