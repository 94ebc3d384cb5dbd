/*
 * Adapts a collector so that each user state's isLoggedIn value is forwarded downstream in the
 * order the states arrive.
 */
package co.dalleno.feed.ui.viewmodel

import user.UserState
import kotlinx.coroutines.flow.FlowCollector

internal class LoginMapper(private val collector: FlowCollector<Boolean>) :
    FlowCollector<UserState> {
    override suspend fun emit(value: UserState) {
        val loggedIn = value.user.isLoggedIn
        collector.emit(loggedIn)
    }
}
