/*
 * Gives message a ProfileEventFilter around the caller's collector, so only BannerState.Loaded
 * values reach it.
 */
package profile2

class ProfileEventFlow(
    @JvmField val message: fB.g_2<Any?>
) : fB.g_2<Any?> {
    override suspend fun f(collector: fB.h_2<Any?>) {
        message.f(ProfileEventFilter(collector))
    }
}
