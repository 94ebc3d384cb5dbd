/*
 * Adds a suppressed exception either through the base handler or directly on the `Throwable`,
 * depending on the Android SDK level read once by reflection.
 */
package app.errors

import app.platform.ThrowableHandler

open class SafeThrowableHandler : ThrowableHandler() {
    /**
     * The base handler is used only when the SDK level is known and below 19. A null level,
     * meaning the Build class could not be read, and any level of 19 or more both call
     * `Throwable.addSuppressed` directly.
     */
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkIntHolder.sdkInt
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    // Android SDK level read by reflection; null when unavailable or not positive.
    object SdkIntHolder {
        @JvmField
        val sdkInt: Int? =
            (try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null)
            } catch (e: Throwable) {
                null
            } as? Int)
                ?.takeIf { it > 0 }
    }
}
