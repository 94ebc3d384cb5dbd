/*
 * An adapter collector that passes only the logged-in flag downstream for every user state it
 * receives.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import user.UserState

class LoggedInMapper(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<UserState> {
    override suspend fun emit(value: UserState) {
        downstream.emit(value.user.isLoggedIn)
    }
}
