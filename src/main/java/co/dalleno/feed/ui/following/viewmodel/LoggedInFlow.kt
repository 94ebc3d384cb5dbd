package co.dalleno.feed.ui.following.viewmodel

import user.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each UserState from upstream to its logged-in flag, one Boolean per state, in upstream
 * order.
 */
class LoggedInFlow(
    private val upstream: Flow<UserState>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        upstream.collect(
            LoggedInMapCollector(collector)
        )
    }
}
