/*
 * Turns each value into a Boolean, true only for BannerState.Loaded, and passes it to collector.
 */
package profile2

import app.banner8.BannerState

class ProfileMapCollector<T>(
    @JvmField val collector: fB.h_2<Boolean>
) : fB.h_2<T> {
    override suspend fun a(value: T) {
        collector.a(value is BannerState.Loaded)

    }
}
