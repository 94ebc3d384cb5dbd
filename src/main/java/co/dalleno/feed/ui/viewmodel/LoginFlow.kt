/*
 * Maps a flow of user states to a flow of logged-in flags by collecting the source through
 * LoginMapper. Repeated values are passed on, not filtered out.
 */
package co.dalleno.feed.ui.viewmodel

import user.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginFlow(
    private val source: Flow<UserState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoginMapper(collector))
    }
}
