/*
 * Supplies Modifier extensions for layouts whose background or border should also clip what
 * follows, and for click handling routed through a ContentBinding. Both click modifiers use
 * composed so each element keeps its own remembered ContentBinding. They wrap onClick in a block
 * passed to ContentBinding.dispatch, and that binding is built with a 500 ms period.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import kotlin.time.Duration.Companion.seconds

/**
 * The background is drawn in the shape first; clip then bounds every later modifier and the
 * content to that same shape.
 */
fun Modifier.backgroundWithClip(color: Color, shape: Shape): Modifier {
    return this.background(color, shape).clip(shape)
}

fun Modifier.borderWithClip(width: Dp, color: Color, shape: Shape): Modifier {
    return this.border(width, color, shape).clip(shape)
}

fun Modifier.noRippleSafeClickable(onClick: () -> Unit): Modifier {
    return composed {
        // 0.5 seconds as whole milliseconds, giving 500.
        val period = 0.5.seconds.inWholeMilliseconds
        // Keyed on period, so one ContentBinding survives recompositions and every click on this
        // element goes through it.
        val contentBinding = remember(period) { ContentBinding(period) }
        val clicks = remember { MutableInteractionSource() }
        // Rebuilt only when the binding or onClick changes, so the newest onClick is dispatched.
        val lastBlock = remember(contentBinding, onClick) {
            {
                contentBinding.dispatch {
                    onClick()
                }
                // Ends in Unit so the block is () -> Unit whatever dispatch returns.
                Unit
            }
        }
        // A null indication turns off the ripple, while the remembered source still tracks
        // presses.
        clickable(interactionSource = clicks, indication = null, onClick = lastBlock)
    }
}

fun Modifier.safeClickable(onClick: () -> Unit): Modifier {
    return composed {
        val period = 0.5.seconds.inWholeMilliseconds
        val contentBinding = remember(period) { ContentBinding(period) }
        val lastBlock = remember(contentBinding, onClick) {
            {
                contentBinding.dispatch {
                    onClick()
                }
                Unit
            }
        }
        clickable(onClick = lastBlock)
    }
}
