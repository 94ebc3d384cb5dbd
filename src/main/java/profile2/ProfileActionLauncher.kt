/*
 * Builds Nj.StateValueReader from sticky and 10, hands it to h1_2.f, then calls f on the result
 * with ProfileActionCollector wrapped in ProfileForwardingCollector; launch suspends as long as
 * that call does.
 */
package profile2

import app.profile.event.ProfileStoreUiState
import app.profile.actions.ProfileActions
import w0.h1_2
import w0.q1_2

class ProfileActionLauncher(
    @JvmField val sticky: q1_2<Boolean>,
    @JvmField val profileState: ProfileStoreUiState.Done,
    @JvmField val stickyActions: ProfileActions
) {
    suspend fun launch() {
        h1_2.f(Nj.StateValueReader(sticky, 10)).f(
            ProfileForwardingCollector(
                ProfileActionCollector(
                    profileState,
                    stickyActions
                )
            )
        )
    }
}
