/*
 * Animation kinds, each keyed by a string code; NONE uses the empty code.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class AnimationType(val code: String) {
    NONE(""),
    PUSH("push"),
    NEW("new"),
    ;

    /**
     * An empty companion lets extension functions be called on the type itself.
     */
    companion object
}
