package profile2

import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel

class ProfileScrollLauncher(
    @JvmField val event: ProfileSharedViewModel,
    @JvmField val argsHolder: a0.W_2,
    @JvmField val itemCount: Int)
{
    /**
     * Runs the scroll effect for each scroll event until this coroutine is cancelled.
     */
    suspend fun launch() {
        fB.i_2.g(event.scrollEvents, ProfileScrollEffect(
            argsHolder,
            itemCount
        )::run)
    }
}
