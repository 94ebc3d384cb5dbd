package app.scheme.viewmodel

import deeplink2.GripShowExternalDeepLink

// Treats a link to the same end point within 3 seconds as unchanged.
class EndPointChangeFilter : Function2<GripShowExternalDeepLink, GripShowExternalDeepLink, Boolean> {
    /**
     * Returns true when both end points are equal and new was created at most 3000 ms after
     * current; at exactly +3000 it still counts as unchanged.
     */
    override fun invoke(
        current: GripShowExternalDeepLink,
        new: GripShowExternalDeepLink,
    ): Boolean = new.endPoint == current.endPoint && new.createdAt <= current.createdAt + 3000
}
