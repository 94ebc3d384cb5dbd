/*
 * Stores the two flags in its fields and returns them as a pair; the HighlightTimeRange argument
 * is not part of the returned pair.
 */
package app.rentenix.viewmodel

import show.grip.domain.model.HighlightTimeRange

private class BooleanPairSuspendLambda {
    public var p0: Boolean = false

    public var p1: Boolean = false

    public suspend operator fun invoke(
            p0: Boolean, p1: Boolean, p2: HighlightTimeRange?
        ): Pair<Boolean, Boolean> {
        this.p0 = p0
        this.p1 = p1
        return Pair(this.p0, this.p1)
    }
}
