/*
 * A cold flow that turns each user state from the source into its logged-in flag through
 * LoggedInMapper.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import user.UserState

class LoggedInFlow(private val source: Flow<UserState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoggedInMapper(collector))
    }
}
