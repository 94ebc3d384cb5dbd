package app.endpoint

import app.navigation5.NavigationEvent as LiveEndPoint

/**
 * Holds one nullable live endpoint; the property is mutable, so it can be replaced or cleared.
 */
data class GripLiveOneShotSchemeEndPoint(var _endPoint: LiveEndPoint? = null) {

    /** Reading hands the end point over once and clears it, so a state delivered again is not acted on twice. */
    var endPoint: LiveEndPoint?
        get() = _endPoint.also { _endPoint = null }
        set(value) {
            _endPoint = value
        }
}
