/*
 * Passes only BannerState.Loaded values on to postProfileEvent; any other value, null included, is
 * dropped.
 */
package profile2

import app.banner8.BannerState

class ProfileEventFilter(
    @JvmField val postProfileEvent: fB.h_2<Any?>
) : fB.h_2<Any?> {
    override suspend fun a(value: Any?) {
        if (value is BannerState.Loaded)
            postProfileEvent.a(value)
    }
}
