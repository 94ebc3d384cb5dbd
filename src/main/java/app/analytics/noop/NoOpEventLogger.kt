/*
 * Implements BundleResultCallback by ignoring every reported event bundle and name.
 */
package app.analytics.noop

import android.os.Bundle

class NoOpEventLogger : BundleResultCallback {

    override fun onResult(eventBundle: Bundle, eventName: String) = Unit
}
