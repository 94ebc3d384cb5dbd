/*
 * Forwards only the logged-in flag of each UserState to the wrapped collector, suspending until
 * that collector finishes.
 */
package co.dalleno.feed.ui.following.viewmodel

import user.UserState
import kotlinx.coroutines.flow.FlowCollector

class LoggedInMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<UserState> {
    override suspend fun emit(value: UserState) {
        collector.emit(value.user.isLoggedIn)
    }
}
