package app.endpoint

import app.scheme.ShowEndPoint

/**
 * Holds one nullable show endpoint; the property is mutable, so it can be replaced or cleared.
 */
data class GripShowOneShotSchemeEndPoint(var _endPoint: ShowEndPoint?)
