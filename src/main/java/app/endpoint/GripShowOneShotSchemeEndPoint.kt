package app.endpoint

import app.navigation5.NavDestination as ShowEndPoint

/**
 * Holds one nullable show endpoint; the property is mutable, so it can be replaced or cleared.
 */
data class GripShowOneShotSchemeEndPoint(var _endPoint: ShowEndPoint? = null) {

    /** Reading hands the end point over once and clears it, so a state delivered again is not acted on twice. */
    var endPoint: ShowEndPoint?
        get() = _endPoint.also { _endPoint = null }
        set(value) {
            _endPoint = value
        }
}
