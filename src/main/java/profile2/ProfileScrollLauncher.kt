/*
 * Collects the view model's scrollEvents with collectLatest, so a new event cancels an unfinished
 * scroll from the previous one; launch suspends until collection ends or is cancelled.
 */
package profile2

import androidx.compose.foundation.lazy.grid.LazyGridState
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import kotlinx.coroutines.flow.collectLatest

class ProfileScrollLauncher(
    @JvmField val event: ProfileSharedViewModel,
    @JvmField val argsHolder: LazyGridState,
    @JvmField val itemCount: Int)
{
    suspend fun launch() {
        event.scrollEvents.collectLatest(ProfileScrollEffect(
            argsHolder,
            itemCount
        )::run)
    }
}
