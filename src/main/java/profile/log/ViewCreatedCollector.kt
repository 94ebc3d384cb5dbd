/*
 * Emits a refresh event only when the use case's first value is false and a refresh is pending.
 */
package profile.log

import app.usecase.executeUnitAsFlow
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow

class ViewCreatedCollector(
    private val model: ProfileSharedViewModel
){
    suspend fun invoke(){
        val isUnderFollowShortsFlow =
            executeUnitAsFlow(model.useCase).asFlow()

        if(isUnderFollowShortsFlow.first())return
        // compareAndSet clears the flag atomically, so concurrent calls emit at most one refresh
        // per time it was set.
        if(model.needsRefresh.compareAndSet(true, false)){
            model.refreshEvents.emit(Unit)
        }
    }
}
