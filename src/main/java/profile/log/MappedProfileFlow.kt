/*
 * Turns the stream of done profile states from FilterInstanceFlow into a stream of their profile
 * items.
 */
package profile.log

import app.profile.actions.ProfileItem
import app.profile.event.ProfileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedProfileFlow(
    private val upstream: FilterInstanceFlow
) : Flow<ProfileItem>{
    override suspend fun collect(
        collector: FlowCollector<ProfileItem>
    ) {
            upstream.collect{ v->
                collector.emit((v as ProfileState.Done).profile)
            }
    }
}
