/*
 * Describes where a RecyclerView should scroll: a destination position, an offset and a set of
 * conditions. The target is either smooth, with a speed and a position-diff limit, immediate, or
 * None.
 */
package app.scroll.target

import androidx.recyclerview.widget.RecyclerView

sealed class ScrollTarget(
    open val destPosition: Int,
    open val offset: Int,
    open val conditions: Set<ScrollCondition>
) {

    /**
     * Means no target, using RecyclerView.NO_POSITION, a zero offset and no conditions.
     */
    data object None : ScrollTarget(
        destPosition = RecyclerView.NO_POSITION,
        offset = 0,
        conditions = emptySet()
    )

    data class Smooth @JvmOverloads constructor(
        override val destPosition: Int,
        override val offset: Int,
        val speed: Float = 1f,
        val maxScrollPositionDiff: Int = 50,
        override val conditions: Set<ScrollCondition> = emptySet()
    ) : ScrollTarget(destPosition, offset, conditions)

    data class Immediate @JvmOverloads constructor(
        override val destPosition: Int,
        override val offset: Int,
        override val conditions: Set<ScrollCondition> = emptySet()
    ) : ScrollTarget(destPosition, offset, conditions)
}
