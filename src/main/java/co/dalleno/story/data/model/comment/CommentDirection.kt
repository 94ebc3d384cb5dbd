/*
 * Maps each comment direction to an integer code; INVALID carries null.
 */
package co.dalleno.story.data.model.comment

import androidx.annotation.Keep

@Keep
enum class CommentDirection(val code: Int?) {
    INVALID(null),
    UP(1),
    DOWN(2),
}
