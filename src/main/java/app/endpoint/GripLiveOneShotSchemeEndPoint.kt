package app.endpoint

import app.scheme.LiveEndPoint

/**
 * Holds one nullable live endpoint; the property is mutable, so it can be replaced or cleared.
 */
data class GripLiveOneShotSchemeEndPoint(var _endPoint: LiveEndPoint?)
