// Stand-in for the remote feature flag the edit-profile screen reads once (which flag it is and
// where it comes from is named nowhere in the code; remote config is an outside service). The
// flag is answered off.
package feature

object FeatureToggle {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
