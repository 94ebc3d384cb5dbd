/*
 * Forwards the Home tab dialog flag from each Preferences snapshot to the wrapped Boolean
 * collector, in upstream order.
 */
package app.notification.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * preferences[key] ?: false
 */
class ShowHomeTabDialogCollector(
    val collector: FlowCollector<Boolean>,
    val store: NotificationDialogDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[store.showHomeTabKey.value] ?: false)
    }
}
