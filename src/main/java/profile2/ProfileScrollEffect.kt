package profile2

import app.profile.event.ProfileScrollEvent

class ProfileScrollEffect(
    @JvmField val argsHolder: a0.W_2,
    @JvmField val itemCount: Int
) {
    /**
     * Top and reset scroll to item 0 offset 0; down scrolls to item 4 shifted up by itemCount.
     */
    suspend fun run(event: ProfileScrollEvent) {
        when (event) {
            ProfileScrollEvent.ScrollToTop,
            ProfileScrollEvent.ScrollReset -> {
                argsHolder.j(0, 0)

            }

            ProfileScrollEvent.ScrollDown -> {
                argsHolder.j(4, itemCount * -1)

            }
        }
    }
}
